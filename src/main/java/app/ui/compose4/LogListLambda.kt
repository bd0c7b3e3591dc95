/*
 * Renders the body of one of two screens from a single class: a column of settings preferences, or
 * a list of package names. The private constructor stores everything in loosely typed slots. Each
 * public secondary constructor fixes kind to 0 or 1 and fills those slots with the state its
 * screen needs, and invoke branches on kind and casts the slots back to concrete types. The
 * settings body reads and writes caller-owned MutableState objects through preference rows and a
 * dialog. The list body writes none of its state directly and hands per-row state to HideListItem.
 */
package app.ui.compose4

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.SecurityUpdateGood
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import app.task.AccessChoiceCallback
import app.ui.components.DelayedLoadingIndicator
import app.ui.compose2.DialogStateAction
import ui.flash.ModuleStateUpdater

/**
 * Composable content shared by the settings screen (kind 0) and the deny list screen (kind 1).
 */
class `LogListLambda` private constructor(
    private val `kind`: Int,
    private val `source`: Any?,
    private val `flagState`: MutableState<Boolean>,
    private val `channelState`: MutableState<*>,
    private val `customPathState`: MutableState<String>,
    private val `dohState`: MutableState<*>,
    private val `context`: Any?,
    private val `host`: Any?
) {
    /**
     * Builds kind 1, the list screen. The slots are reused here: channelState carries the loading
     * flag, customPathState the search text, dohState is passed untouched to every row, and
     * flagState decides whether touches on the content are blocked.
     */
    constructor(
        flagState: MutableState<Boolean>,
        source: List<*>,
        context: Context,
        host: CoroutineScope,
        channelState: MutableState<Boolean>,
        customPathState: MutableState<String>,
        dohState: MutableState<*>
    ) : this(1, source, flagState, channelState, customPathState, dohState, context, host)

    /**
     * Builds kind 0, the settings screen. The context slot receives a String state that
     * SettingsContent reads as the download path. The host slot receives the Boolean state bound
     * to the last switch.
     */
    constructor(
        source: AccessChoiceCallback,
        flagState: MutableState<Boolean>,
        channelState: MutableState<Int>,
        customPathState: MutableState<String>,
        dohState: MutableState<Boolean>,
        context: MutableState<String>,
        host: MutableState<Boolean>
    ) : this(0, source, flagState, channelState, customPathState, dohState, context, host)

    /**
     * The argument must be a ColumnScope for kind 0 and a PaddingValues for any other kind. A
     * mismatch fails with ClassCastException at the cast.
     */
    @Composable
    operator fun invoke(param1Any: Any) {
        // Any kind other than 0 falls through to the list body. Only the two constructors set
        // kind, so in practice that means 1.
        when (this.`kind`) {
            0 -> SettingsContent(param1Any as ColumnScope)
            else -> DenyListContent(param1Any as PaddingValues)
        }
    }
    
    @Composable
    private fun SettingsContent(
        it: ColumnScope
    ) {
        // These casts undo the slot mapping of the kind 0 constructor. They are only valid when
        // this instance was built by that constructor.
        val `compressionLevelRaw`: AccessChoiceCallback = this.`source` as AccessChoiceCallback
        val `checkUpdateEnabled`: MutableState<Boolean> = this.`flagState`
        val `verboseLogsEnabled`: MutableState<Boolean> = this.`host` as MutableState<Boolean>
        val `customUpdateJsonUrl`: MutableState<String> = this.`customPathState`
        val `updateChannel`: MutableState<Int> = this.`channelState` as MutableState<Int>
        val `dohEnabled`: MutableState<Boolean> = this.`dohState` as MutableState<Boolean>
        val `downloadPath`: State<String> = this.`context` as State<String>
        val `checkUpdateTitle`: String = stringResource(R.string.settings_check_update_title)
        val `checkUpdateSummary`: String = stringResource(R.string.settings_check_update_summary_app)
        switchPreference(`checkUpdateTitle`, `checkUpdateSummary`, `checkUpdateEnabled`.value, ModuleStateUpdater(`checkUpdateEnabled`, 23))
        val `channelStable`: String = stringResource(R.string.settings_channel_stable)
        val `channelBeta`: String = stringResource(R.string.settings_channel_beta)
        val `channelDebug`: String = stringResource(R.string.settings_channel_debug)
        val `channelCustom`: String = stringResource(R.string.settings_channel_custom)
        val `updateChannelTitle`: String = stringResource(R.string.settings_update_channel_title)
        val `updateChannelSummary`: String = stringResource(R.string.settings_update_channel_summary)
        // Maps the stored channel number to its label, for example 2 gives the debug label. Any
        // value outside 1 to 3, including 0 and negatives, shows as stable.
        val `channelLabel`: String = when (`updateChannel`.value) {
            1 -> `channelBeta`
            2 -> `channelDebug`
            3 -> `channelCustom`
            else -> `channelStable`
        }
        val `channelOptions`: List<String> = listOf(`channelStable`, `channelBeta`, `channelCustom`)
        // The callback maps the chosen label back to a number by string equality, checking beta,
        // debug and custom in that order. Any label that matches none of them stores 0.
        listPreference(
            `updateChannelTitle`, `updateChannelSummary`, `channelLabel`, `channelOptions`
        ) { selected ->
            `updateChannel`.value = when (selected) {
                `channelBeta` -> 1
                `channelDebug` -> 2
                `channelCustom` -> 3
                else -> 0
            }
        }
        // The custom URL row and its dialog exist only while channel 3 is selected. Everything
        // remembered inside this branch is dropped when the channel changes, and it is re-created
        // on return.
        if (`updateChannel`.value == 3) {
            val `showDialog`: MutableState<Boolean> = remember { mutableStateOf(false) }
            // The dialog edits this draft rather than the caller's state. The draft is seeded once
            // from the saved URL, and remember has no key, so later changes to the saved URL do
            // not reseed it.
            val `customUrlState`: MutableState<String> = remember { mutableStateOf(`customUpdateJsonUrl`.value) }
            val `customChannelTitle`: String = stringResource(R.string.settings_channel_custom_title)
            // An empty saved URL shows the not-set text instead of a blank summary.
            val `customUrlSummary`: String = if (`customUpdateJsonUrl`.value.isEmpty()) {
                stringResource(R.string.settings_channel_custom_not_set)
            } else {
                `customUpdateJsonUrl`.value
            }
            // The row's click action receives the saved state, the draft and the dialog flag, with
            // selector 3.
            clickablePreference(`customChannelTitle`, `customUrlSummary`, Icons.Filled.Link, DialogStateAction(`customUpdateJsonUrl`, `customUrlState`, `showDialog`, 3))
            // The dialog is composed only while showDialog is true. Both the dismiss request and
            // Cancel clear it without copying the draft anywhere.
            if (`showDialog`.value) {
                AlertDialog(
                    onDismissRequest = {
                        `showDialog`.value = false
                    },
                    confirmButton = {
                        TextButton(onClick = DialogStateAction(`customUrlState`, `customUpdateJsonUrl`, `showDialog`, 2)) {
                            Text(stringResource(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            `showDialog`.value = false
                        }) {
                            Text(stringResource(android.R.string.cancel))
                        }
                    },
                    title = {
                        Text(stringResource(R.string.settings_channel_custom_title))
                    },
                    text = {
                        OutlinedTextField(
                            value = `customUrlState`.value,
                            onValueChange = { url -> `customUrlState`.value = url },
                            singleLine = true
                        )
                    }
                )
            }
        }
        val `dohTitle`: String = stringResource(R.string.settings_doh_title)
        val `dohSummary`: String = stringResource(R.string.settings_doh_summary)
        switchPreference(`dohTitle`, `dohSummary`, `dohEnabled`.value, ModuleStateUpdater(`dohEnabled`, 24))
        val `downloadPathTitle`: String = stringResource(R.string.settings_download_path_title)
        // An empty path falls back to the default-summary string. Otherwise the path itself is
        // shown.
        val `pathStr`: String = `downloadPath`.value
        val `downloadPathSummary`: String = if (`pathStr`.isEmpty()) {
            stringResource(R.string.settings_download_path_summary_default)
        } else {
            `pathStr`
        }
        // Clicking the row calls launch(null) on the callback from the source slot. Nothing else
        // in this method reacts to the click.
        clickablePreference(`downloadPathTitle`, `downloadPathSummary`, Icons.Filled.Folder, {
            `compressionLevelRaw`.launch(null)
        })
        val `rndPkgTitle`: String = stringResource(R.string.settings_randomize_pkg_title)
        val `rndPkgSummary`: String = stringResource(R.string.settings_randomize_pkg_summary)
        // This switch uses the state from the host slot, even though its strings are the
        // randomize-package ones.
        switchPreference(`rndPkgTitle`, `rndPkgSummary`, `verboseLogsEnabled`.value, ModuleStateUpdater(`verboseLogsEnabled`, 25))
    }
    
    @Composable
    private fun DenyListContent(
        entries: PaddingValues
    ) {
        // The List<String> cast is unchecked for its element type. A wrong element type would fail
        // only when an element is read, not here.
        val `displayedPackages`: List<String> = this.`source` as List<String>
        val `itemsToHide`: Context = this.`context` as Context
        val `coroutineScope`: CoroutineScope = this.`host` as CoroutineScope
        val `isFabExpanded`: MutableState<Boolean> = this.`flagState`
        val `isVisible`: MutableState<*> = this.`dohState`
        val `isSearching`: MutableState<String> = this.`customPathState`
        val `isLoading`: MutableState<Boolean> = this.`channelState` as MutableState<Boolean>
        var `affectedModifier`: Modifier = Modifier.fillMaxSize().padding(entries)
        // When the flag is true, a pointer handler is added that consumes every change in the
        // Initial pass. Children therefore receive already-consumed events in their later passes
        // and do not react.
        if (`isFabExpanded`.value) {
            // Swallow every touch on the content while the flag is set
            `affectedModifier` = `affectedModifier`.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change -> change.consume() }
                    }
                }
            }
        }
        Box(modifier = `affectedModifier`, contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Loading is checked before emptiness, so an empty list that is still loading
                // shows the indicator rather than the empty message.
                if (`isLoading`.value) {
                    Box(
                        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                    ) {
                        DelayedLoadingIndicator(Modifier, 0L)
                    }
                } else if (`displayedPackages`.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center
                    ) {
                        Column(
                            `verticalArrangement` = Arrangement.spacedBy(12.dp), `horizontalAlignment` = Alignment.CenterHorizontally
                        ) {
                            // A non-empty search text picks the search-off icon and the
                            // hide_empty_result string. Empty text picks the other icon and the
                            // hide_empty_search string.
                            Icon(
                                imageVector = if (`isSearching`.value.isNotEmpty()) Icons.Filled.SearchOff else Icons.Filled.SecurityUpdateGood, `contentDescription` = null, `modifier` = Modifier.size(56.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                            )
                            Text(
                                text = if (`isSearching`.value.isNotEmpty()) stringResource(R.string.hide_empty_result) else stringResource(R.string.hide_empty_search), `color` = MaterialTheme.colorScheme.onSurfaceVariant, `style` = MaterialTheme.typography.titleMedium
                            )
                        }
                    }
                } else {
                    LazyColumn(
                        `modifier` = Modifier.fillMaxSize(), `contentPadding` = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 24.dp)
                    ) {
                        // No key is given, so rows are identified by position. Inserting or
                        // removing a package shifts state held by the following rows.
                        `items`(`items` = `displayedPackages`) { pkg ->
                            HideListItem(pkg, `itemsToHide`, `coroutineScope`, `isVisible`, `isLoading`)
                        }
                    }
                }
            }
        }
    }
}
