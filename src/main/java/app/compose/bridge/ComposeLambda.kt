/*
 * Packs many small two-argument functions into one class. Each instance holds a captured payload
 * and a branch number, and invoke picks the behaviour by that number, casting the payload and both
 * arguments to the types that branch expects. Branches 3 and 4 find the next delimiter in a
 * character sequence and return its position and length as a pair, or null. Branches 5, 6 and 22
 * to 24 build a composable lambda around the payload and run it at once with the Composer and Int
 * passed in, so they must be invoked from inside composition. Any other number, negative ones
 * included, shows a biometric prompt for a SuRequestActivity payload.
 */
package app.compose.bridge

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3ComponentOverrideApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.NavigationBarOverrideScope
import androidx.compose.material3.NavigationRailOverrideScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.ShortNavigationBarOverrideScope
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.topjohnwu.magisk.core.model.UpdateInfo
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.magisk.core.repository.RepoSource
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity
import app.compose.libraryInternal
import ui.superuser.iconLoader
import ui.superuser.SelectableApp
import views.NoteViewFactory
import kotlin.jvm.internal.Ref
import androidx.core.os.ExecutorCompat
import callbacks.AuthCallback
import androidx.biometric.BiometricPrompt
import io.github.x0eg0.magisk.R
import java.util.concurrent.Executor

/**
 * Two-argument function whose behaviour is selected by [branch], operating on [payload].
 */
class ComposeLambda(
    @JvmField val payload: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The casts are unchecked against the branch, so wrong argument types raise
     * ClassCastException, and a null cast to a non-null type raises NullPointerException.
     * Composable branches and the biometric branch return Unit, delimiter branches return
     * Pair<Int, Int>?, and the rest return whatever libraryInternal gives.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3ComponentOverrideApi::class)
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (branch) {
        // The payload is passed uncast, so its type is checked only inside libraryInternal, while
        // p1 must be a non-null Int.
        0 -> libraryInternal(payload /* RememberManager, internal */, p1 as Int, p2)
        1 -> libraryInternal(payload as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
        // The arguments have the (Set<Any>, Snapshot) shape of a Snapshot.registerApplyObserver
        // callback.
        2 -> libraryInternal(payload as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
        // Next occurrence of any delimiter char at or after the index, as (index, length).
        3 -> (p1 as CharSequence).indexOfAny(payload as CharArray, p2 as Int, false)
            .let { if (it >= 0) it to 1 else null }
        // Next occurrence of any delimiter string at or after the index, as (index, length).
        4 -> {
            // Elements are cast to String only when a comparison reaches them, so a non-String
            // entry fails at that point rather than here.
            val strings = payload as List<*>
            val sequence = p1 as CharSequence
            val startIndex = p2 as Int
            // A single delimiter goes straight to the library indexOf. Several delimiters are
            // scanned index by index below.
            val match: Pair<Int, String>? = if (strings.size == 1) {
                val single = strings.single() as String
                val index = sequence.indexOf(single, startIndex)
                if (index >= 0) index to single else null
            } else {
                // A negative start is clamped to 0. The inclusive end lets the scan reach
                // sequence.length, where only an empty delimiter can match. A start past the end
                // gives an empty range and therefore no match.
                val indices: IntProgression = startIndex.coerceAtLeast(0)..sequence.length
                var found: Pair<Int, String>? = null
                // Both loops do the same case-sensitive test: a String input uses the String
                // overload of regionMatches, any other CharSequence uses the CharSequence overload
                // with ignoreCase false.
                if (sequence is String) {
                    for (index in indices) {
                        // At each index the first delimiter in list order that fits wins, not the
                        // longest. For ["ab", "abc"] in "xabc" from 0, index 1 matches "ab",
                        // giving (1, 2). An empty list never matches, so the result is null.
                        val candidate = strings.firstOrNull {
                            (it as String).regionMatches(0, sequence, index, it.length)
                        } as String?
                        if (candidate != null) {
                            found = index to candidate
                            // Stops at the earliest index that has any match, so later positions
                            // are never examined.
                            break
                        }
                    }
                } else {
                    for (index in indices) {
                        val candidate = strings.firstOrNull {
                            (it as String).regionMatches(0, sequence, index, it.length, false)
                        } as String?
                        if (candidate != null) {
                            found = index to candidate
                            break
                        }
                    }
                }
                found
            }
            // Only the matched delimiter's length is kept, the same (index, length) form branch 3
            // returns with length 1.
            match?.let { it.first to it.second.length }
        }
        5 -> {
            val info = payload as UpdateInfo
            val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Empty or whitespace-only notes show the no-changelog string instead of
                    // creating a View.
                    if (info.note.isBlank()) {
                        Text(
                            stringResource(R.string.update_no_changelog),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    } else {
                        // The theme colour is converted to an ARGB Int, the form the View-based
                        // factory takes.
                        val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
                        // Keyed on the colour, so a new factory object is made only when the theme
                        // colour changes. The cast gives AndroidView the (Context) -> View it
                        // needs.
                        val factory = remember(textColor) { NoteViewFactory(textColor, 1) as (Context) -> View }
                        // Keyed on info, so the update callback is rebuilt only when a different
                        // UpdateInfo arrives.
                        val update = remember(info) { UnaryLambda(info, 27) as (View) -> Unit }
                        AndroidView(
                            factory = factory,
                            update = update,
                        )
                    }
                }
            }
            // A composable lambda is a (Composer, Int) function once compiled; run it with the caller's composer.
            (content as Function2<Composer, Int, Unit>)(p1 as Composer, p2 as Int)
            // Unit is the branch's value, since invoke must return Any?.
            Unit
        }
        6 -> {
            // The same SnackbarHostState must be the one snackbars are shown through, or this host
            // stays empty.
            val state = payload as SnackbarHostState
            val content: @Composable () -> Unit = {
                SnackbarHost(state)
            }
            (content as Function2<Composer, Int, Unit>)(p1 as Composer, p2 as Int)
            Unit
        }
        // Branches 7 to 21 forward the payload and both arguments unchanged, and the casts fix
        // which libraryInternal overload the call resolves to.
        7 -> libraryInternal(payload as ClickableButtonGroupItem, p1 as Composer, p2 as Int)
        8 -> libraryInternal(payload as FiniteAnimationSpec<*>, p1 as IntSize, p2 as IntSize)
        9 -> libraryInternal(payload as DateRangePickerState, p1 as Long?, p2 as Long?)
        10 -> libraryInternal(payload as BasicAlertDialogOverrideScope, p1 as Composer, p2 as Int)
        11 -> libraryInternal(payload as ModalWideNavigationRailOverrideScope, p1 as Composer, p2 as Int)
        12 -> libraryInternal(payload as NavigationBarOverrideScope, p1 as Composer, p2 as Int)
        13 -> libraryInternal(payload as NavigationRailOverrideScope, p1 as Composer, p2 as Int)
        14 -> libraryInternal(payload as ShortNavigationBarOverrideScope, p1 as Composer, p2 as Int)
        15 -> libraryInternal(payload as SingleRowTopAppBarOverrideScope, p1 as Composer, p2 as Int)
        16 -> libraryInternal(payload as TwoRowsTopAppBarOverrideScope, p1 as Composer, p2 as Int)
        17 -> libraryInternal(payload as SheetState, p1 as IntSize, p2 as Constraints)
        18 -> libraryInternal(payload as WindowInsets, p1 as Composer, p2 as Int)
        19 -> libraryInternal(payload as MappedInteractionSource, p1 as Composer, p2 as Int)
        20 -> libraryInternal(payload as Ref.FloatRef, p1 as PointerInputChange, p2 as Float)
        21 -> libraryInternal(payload as ToggleableButtonGroupItem, p1 as Composer, p2 as Int)
        22 -> {
            val log = payload as SuLog
            val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // A fixed, untranslated label is drawn in bold primary colour above the
                    // command.
                    Text(
                        "Command",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // Monospace keeps the characters of the logged command aligned as typed.
                    Text(
                        log.command,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontFamily = FontFamily.Monospace,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            (content as Function2<Composer, Int, Unit>)(p1 as Composer, p2 as Int)
            Unit
        }
        23 -> {
            val source = payload as RepoSource
            val content: @Composable () -> Unit = {
                Icon(
                    Icons.Outlined.Inventory2,
                    null,
                    Modifier.size(40.dp)
                        .padding(8.dp),
                    tint = if (source.enabled) {
                        // Enabled sources are tinted primary and disabled ones onSurfaceVariant.
                        // The 8dp padding inside the 40dp size leaves a 24dp area for the glyph.
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
            }
            (content as Function2<Composer, Int, Unit>)(p1 as Composer, p2 as Int)
            Unit
        }
        24 -> {
            val app = payload as SelectableApp
            val content: @Composable () -> Unit = {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Read inside composition so the PackageManager of the current LocalContext is
                    // used.
                    val packageManager = LocalContext.current.packageManager
                    val packageName = app.packageName
                    // Remembered on packageManager and app, so the producer from iconLoader is
                    // kept across recompositions and replaced only when either key changes.
                    val producer = remember(packageManager, app) {
                        iconLoader(packageManager, app, 10)
                    }
                    // Starts as null and restarts the producer whenever packageName or producer
                    // changes. Until a bitmap is set, the placeholder box below is drawn.
                    val bitmap = produceState<ImageBitmap?>(null, packageName, producer)
                    if (bitmap.value != null) {
                        // The image and the placeholder share the 56dp size and 18dp corner clip,
                        // so the row keeps the same layout while the icon loads.
                        Image(
                            bitmap.value!!,
                            null,
                            modifier = Modifier.size(56.dp)
                                .clip(RoundedCornerShape(18.dp)),
                        )
                    } else {
                        // The fallback is the Android glyph at 32dp, centred on a
                        // tertiaryContainer tile.
                        Box(
                            Modifier.size(56.dp)
                                .clip(RoundedCornerShape(18.dp))
                                .background(MaterialTheme.colorScheme.tertiaryContainer),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                Icons.Filled.Android,
                                null,
                                modifier = Modifier.size(32.dp),
                                tint = MaterialTheme.colorScheme.onTertiaryContainer,
                            )
                        }
                    }
                    // 16dp of spacing separates the icon tile from the text column.
                    Spacer(Modifier.width(16.dp))
                    // weight(1f) gives the text column all width left after the 16dp padding, the
                    // 56dp icon, the spacer and the add icon, which pushes the add icon to the
                    // row's end.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            app.name,
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The package name is drawn at 80% alpha of the name colour, so it reads
                        // as secondary text.
                        Text(
                            app.packageName,
                            color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // A 28dp size with 8dp end padding leaves 20dp of width for the glyph. Its
                    // content description comes from the grant string.
                    Icon(
                        Icons.Filled.Add,
                        contentDescription = stringResource(R.string.grant),
                        modifier = Modifier.size(28.dp)
                            .padding(end = 8.dp),
                        tint = MaterialTheme.colorScheme.tertiary,
                    )
                }
            }
            (content as Function2<Composer, Int, Unit>)(p1 as Composer, p2 as Int)
            Unit
        }
        else -> {
            // Every branch value not listed above, negatives included, reaches this branch, so the
            // payload must then be a SuRequestActivity.
            val activity = payload as SuRequestActivity
            // p1 is the failure callback and p2 the success one. AuthCallback takes them in the
            // opposite order, success first.
            val onFailure = p1 as () -> Unit
            val onSuccess = p2 as () -> Unit
            // Callbacks run on the main thread
            val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
                activity.mainExecutor
            } else {
                // Below API 28 Context.getMainExecutor does not exist, so a Handler on the main
                // looper is wrapped as the Executor instead.
                ExecutorCompat.create(Handler(activity.mainLooper))
            }
            val callback = AuthCallback(onSuccess, onFailure)
            val prompt = BiometricPrompt(activity, executor, callback)

            // The strings are resolved from the activity at call time, so they follow its current
            // resources.
            val title = activity.getString(R.string.biometric_auth_title)
            val description = activity.getString(R.string.biometric_auth_desc)
            val buttonNegativeText = activity.getString(R.string.action_cancel)
            // The title must be non-empty, and so must the negative text, since device credential
            // is not allowed: build() throws IllegalArgumentException otherwise.
            val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(title).setDescription(description)
                .setNegativeButtonText(buttonNegativeText).build()

            // When the prompt cannot start (after onSaveInstanceState), the library only logs, so
            // neither onSuccess nor onFailure is called. A prompt fragment already shown is reused.
            prompt.authenticate(promptInfo)
            // Returns Unit at once. The outcome arrives later, through the callback on the main
            // thread.
            Unit
        }
    }
}
