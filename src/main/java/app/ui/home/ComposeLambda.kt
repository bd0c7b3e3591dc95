/*
 * Wraps one of several composable bodies in a single (Composer, Int) function object, picking the
 * body by the integer kind and keeping its inputs in five untyped slots. invoke passes kinds 1 to
 * 7 to libraryInternal, with the slots cast to the types that overload takes, and sends every
 * other kind through Content. Content draws an install status column for kind 0, a search bar with
 * section chips for kind 8, and a confirm button for any other kind. Which slot holds which value
 * depends on the constructor, so a caller must use the constructor or slot order that matches the
 * kind it sets.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import app.compose.libraryInternal
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.lists.sectionItems
import app.ui.module.OnlineModulesSingletons
import app.ui.search.SearchPlaceholder
import app.ui.search.SearchTrailingIcon
import app.ui.settings.ConfirmButtonContent
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Generic casts such as MutableState<String> cannot be checked at runtime, so a slot holding the
 * right class with the wrong type argument passes the cast and only fails later, where the value
 * is used.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : (Composer, Int) -> Unit {
    /**
     * 1 to 7 are library-internal (R8-renamed DatePickerKt.c0/e, DateRangePickerKt.o/b, ListItemKt.f,
     * MaterialThemeKt.e, TimePickerDialogKt.f); 0, 8, 9 and any other value are drawn by Content.
     */
    val kind: Int
    /**
     * The meaning of each slot changes with the kind: kind 9 keeps the coroutine scope in first
     * and the context in fifth, while kind 0 keeps the countdown in fifth, so a slot has no single
     * type across kinds.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    // Compiled form of a composable lambda is a (Composer, Int) function; the composable kinds run through it
    private val content: @Composable () -> Unit = { Content() }

    /**
     * Maps showResourcePicker to second and fileName to third; Content reads second as the text
     * that enables the button and passes third on to SettingsConfirmAction.
     */
    constructor(      // kind = 9
        context: Context,
        showResourcePicker: MutableState<String>,
        fileName: MutableState<String>,
        loadingState: MutableState<Boolean>,
        state: CoroutineScope,
    ) {
        this.kind = 9
        this.first = state
        this.fifth = context
        this.second = showResourcePicker
        this.third = fileName
        this.fourth = loadingState
    }

    /**
     * The parameters do not arrive in slot order: countdown goes to fifth, while
     * progressBarVisible and loadingBarVisible go to third and fourth, which is the order Content
     * reads them back for kind 0.
     */
    constructor(      // kind = 0
        contact: State<Float>,
        installLog: MutableState<Boolean>,
        countdown: MutableIntState,
        progressBarVisible: MutableState<Boolean>,
        loadingBarVisible: MutableState<Boolean>,
    ) {
        this.kind = 0
        this.first = contact
        this.second = installLog
        this.fifth = countdown
        this.third = progressBarVisible
        this.fourth = loadingBarVisible
    }

    /**
     * The kind is taken as given and nothing is checked here; a slot of the wrong class only
     * throws ClassCastException when invoke or Content casts it.
     */
    constructor(value: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?, type: Int) {
        this.kind = type
        this.first = value
        this.second = value2
        this.third = value3
        this.fourth = value4
        this.fifth = value5
    }

    /**
     * Dispatches on kind alone and passes composer and integer through unchanged to whichever body
     * runs.
     */
    override fun invoke(composer: Composer, integer: Int) {
        when (this.kind) {
            // Slots map to arguments in order, first through fifth, before composer and integer;
            // here three of them must be (Composer, Int) functions.
            1 -> libraryInternal(
                this.first as (Composer, Int) -> Unit,
                this.second as (Composer, Int) -> Unit,
                this.third as (Composer, Int) -> Unit,
                this.fourth as DatePickerColors,
                this.fifth as TextStyle,
                composer, integer
            )

            2 -> libraryInternal(
                this.first as DatePickerState, this.second as CalendarModel,
                this.third as DatePickerFormatter,
                this.fourth as DatePickerColors,
                this.fifth as FocusRequester,
                composer, integer
            )

            // The fourth slot is cast to List<Nothing>, so any list passes the cast regardless of
            // its element type.
            3 -> libraryInternal(
                this.first as DatePickerFormatter,
                this.second as CalendarMonth,
                this.third as CalendarModel,
                this.fourth as List<Nothing>,
                this.fifth as DatePickerColors,
                composer, integer
            )

            4 -> libraryInternal(
                this.first as DateRangePickerState,
                this.second as CalendarModel,
                this.third as DatePickerFormatter,
                this.fourth as DatePickerColors,
                this.fifth as FocusRequester,
                composer, integer
            )

            5 -> libraryInternal(
                this.first as (Composer, Int) -> Unit,
                this.second as (Composer, Int) -> Unit,
                this.third as (Composer, Int) -> Unit,
                this.fourth as (Composer, Int) -> Unit,
                this.fifth as (Composer, Int) -> Unit,
                composer, integer
            )

            6 -> libraryInternal(
                this.first as ColorScheme,
                this.second as MotionScheme,
                this.third as Shapes,
                this.fourth as Typography,
                this.fifth as (Composer, Int) -> Unit,
                composer, integer
            )

            // Unlike the other lambda slots, second must be a three-argument function that takes a
            // value before the composer and the integer.
            7 -> libraryInternal(
                this.first as (Composer, Int) -> Unit,
                this.second as Function3<Any?, Composer, Int, Unit>,
                this.third as (Composer, Int) -> Unit,
                this.fourth as (Composer, Int) -> Unit,
                this.fifth as (Composer, Int) -> Unit,
                composer, integer
            )

            else -> (content as (Composer, Int) -> Unit).invoke(composer, integer)
        }
    }

    /**
     * The opt-in is needed because LoadingIndicator, used for kind 0, is an expressive Material 3
     * API.
     */
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    private fun Content() {
        when (this.kind) {
            0 -> {
                // The order of these reads does not follow slot order, because countdown sits in
                // fifth and the two visibility flags sit in third and fourth.
                val contact = this.first as State<Float>
                val installLog = this.second as MutableState<Boolean>
                val progressBarVisible = this.third as MutableState<Boolean>
                val loadingBarVisible = this.fourth as MutableState<Boolean>
                val countdown = this.fifth as MutableIntState
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The flags are checked in priority order: installLog wins over the failure
                    // text, which wins over the loading spinner. For example, with installLog
                    // false and both progressBarVisible and loadingBarVisible true, only the
                    // install-failed text shows.
                    if (installLog.value) {
                        // countdown.intValue is read during composition, so each change to the
                        // counter recomposes this text with the new number filled into the string.
                        Text(
                            text = stringResource(R.string.flash_reboot_countdown, countdown.intValue),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // This spacer adds to the column's 12dp spacing, so the text and the
                        // progress bar end up 20dp apart.
                        Spacer(Modifier.height(8.dp))
                        // contact.value is read inside the progress lambda, so the indicator reads
                        // it itself instead of Content reading it during composition.
                        LinearProgressIndicator(
                            progress = { contact.value },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    } else if (progressBarVisible.value) {
                        Text(
                            text = stringResource(R.string.install_failed_desc),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else if (loadingBarVisible.value) {
                        // The spinner and the setup text appear only while installLog and
                        // progressBarVisible are both false.
                        LoadingIndicator(
                            modifier = Modifier.size(48.dp),
                            color = MaterialTheme.colorScheme.primary
                        )
                        Text(
                            text = stringResource(R.string.setup_msg),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.env_fix_msg),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }

            8 -> {
                // dots is cast only to List<*>; its elements go unchecked to sectionItems.
                val dots = this.first as List<*>
                val searchQuery: MutableState<String> = this.second as MutableState<String>
                val showLetterJumpMenu: MutableState<Boolean> = this.fourth as MutableState<Boolean>
                val selectedSection: MutableState<Boolean> = this.fifth as MutableState<Boolean>
                // expandedLetter is read from third even though it is declared after the fourth
                // and fifth slots, and it is used only by the placeholder.
                val expandedLetter: MutableState<Boolean> = this.third as MutableState<Boolean>
                Column(

                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically // 垂直居中
                    ) {
                        // 搜索框 (占据剩余所有空间)
                        OutlinedTextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            modifier = Modifier
                                .weight(1f), // 让搜索框自动填满 Row 的剩余宽度
                            placeholder = { SearchPlaceholder(expandedLetter) },
                            leadingIcon = OnlineModulesSingletons.searchLeadingIcon,
                            trailingIcon = { SearchTrailingIcon(searchQuery) },
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(
                                onSearch = {}
                            ),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = MaterialTheme.colorScheme.primary,
                                unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(0.5f),
                                // 透明背景
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                            )
                        )

                        // The button only sets the flag to true; nothing in this file sets it back
                        // to false.
                        IconButton(
                            onClick = { showLetterJumpMenu.value = true },
                            content = OnlineModulesSingletons.jumpButtonIcon
                        )
                    }

                    // When dots is empty, the chip row is left out completely, so the column holds
                    // only the search row and its bottom padding.
                    if (dots.isNotEmpty()) {
                        LazyRow(
                            modifier = Modifier
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // selectedSection is handed over together with the list, so the chips
                            // can read and change the shared selection.
                            sectionItems(dots, selectedSection)
                        }
                    }

                }

            }

            else -> {
                // Kind 9 and any kind other than 0 to 8 end up here, so any such kind must carry a
                // scope in first, a context in fifth and string and boolean states in second to
                // fourth.
                val flashState = this.first as CoroutineScope
                val context = this.fifth as Context
                val input = this.second as MutableState<String>
                val loading = this.fourth as MutableState<Boolean>
                // The action is built again only when the scope or the context changes; otherwise
                // it keeps the state objects it captured when it was first built.
                val onClick = remember(flashState, context) {
                    SettingsConfirmAction(
                        context,
                        input,
                        this.third as MutableState<String>,
                        loading,
                        flashState,
                    )
                }
                // The button is enabled only when the input holds non-whitespace text and no load
                // is running. For example, an input of three spaces counts as blank and disables
                // it.
                val enabled = !input.value.isBlank() && !loading.value
                Button(
                    onClick = onClick,
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                ) {
                    // The button content gets the same loading state that disables the button, so
                    // both change together.
                    ConfirmButtonContent(loading)
                }
            }
        }
    }
}
