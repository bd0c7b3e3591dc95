/*
 * Runs the requested action as a FlashJob, started once, which fills logLines and sets flashState.
 * The screen then reacts to those states through effects. Back presses are swallowed while
 * flashing. The log scrolls to its newest line whenever the count changes, and focus is requested
 * once flashing ends. When rebootEnabled turns true, a countdown drives the shared
 * DownloadProgress and rebootProgress, then reboots. All state is remembered here and handed as
 * holders to the top bar and ScreenContentLambda.
 */
package ui.flash

import android.net.Uri
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import ui.flash.FlashTopBar as ComposeLambda
import androidx.activity.compose.BackHandler
import app.ui.components.DownloadProgress
import app.ui.components.DownloadState
import app.ui.effect.DisposeEffectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import navigation.HomeViewModel

/**
 * Flash screen: runs the requested action, shows its output and counts down to a reboot when asked.
 */
@Composable
fun FlashScreen(viewModel: HomeViewModel, action: String, uri: Uri) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val flashState = remember { mutableStateOf(FlashState.FLASHING) }
    val logLines = remember { mutableStateListOf<String>() }
    val listState = rememberLazyListState()
    // Stays false until something sets it. Only then does the countdown effect below do anything.
    val rebootEnabled = remember { mutableStateOf(false) }
    // Starts at 3, and the countdown overwrites it as it ticks.
    val rebootProgress = remember { mutableIntStateOf(3) }

    val isFlashing = flashState.value == FlashState.FLASHING
    // The empty handler is enabled only while flashState is FLASHING. Once flashing ends, back
    // navigation works normally again.
    BackHandler(isFlashing) { }

    // Kind of job to run for the requested action
    val actionKind = when (action) {
        "flash" -> "module"
        "action" -> "action"
        "patch" -> "magisk"
        "magisk", "slot" -> "magisk"
        "uninstall" -> "uninstall"
        else -> "other"
    }
    // Because the effect is keyed on Unit, the job starts once when the screen enters composition
    // and is cancelled when it leaves. For example, "patch" and "slot" both run as "magisk", and
    // an unknown action runs as "other".
    LaunchedEffect(Unit) { (FlashJob(actionKind, scope, logLines, action, uri, context, flashState, null) as suspend CoroutineScope.() -> Unit)(this) }

    DisposableEffect(Unit, DisposeEffectLambda(29))

    // Reboot countdown once enabled
    val rebootShow = rebootEnabled.value
    // Keyed on the value read above, so the effect restarts whenever rebootEnabled flips. The
    // check inside stops it from doing anything when the flip is to false.
    LaunchedEffect(rebootShow) {
        if (rebootEnabled.value) {
            DownloadProgress.maxProgress.value = 1f
            DownloadProgress.setState(DownloadState.REBOOT)
            // i runs from 30 down to 0, which is 31 steps of 100 ms, or about 3.1 s. maxProgress
            // falls from 30/30 = 1.0 to 0. rebootProgress is i/10+1: it is 4 at i=30, 3 for
            // 29..20, 2 for 19..10 and 1 for 9..0.
            var i = 30
            while (i >= 0) {
                DownloadProgress.maxProgress.value = i / 30f
                delay(100)
                rebootProgress.intValue = i / 10 + 1
                if (rebootProgress.intValue < 1) rebootProgress.intValue = 1
                i--
            }
            com.topjohnwu.magisk.core.ktx.reboot()
        }
    }

    // Auto-scroll to latest output
    val logLineCount = logLines.size
    // Keyed on the size, so each added line triggers one animated scroll to the last index. An
    // empty list is skipped because it has no last index.
    LaunchedEffect(logLineCount) {
        if (logLines.isNotEmpty()) {
            listState.animateScrollToItem(logLines.size - 1)
        }
    }

    // Status-colored card
    val containerColor = when (flashState.value) {
        FlashState.FLASHING -> MaterialTheme.colorScheme.surfaceVariant
        FlashState.SUCCESS -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        // PARTIAL uses the same faded error colour as FAILED.
        FlashState.FAILED, FlashState.PARTIAL -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
    }
    // Fades the card between these colours instead of switching at once when flashState changes.
    val animatedColor = animateColorAsState(containerColor, label = "cardColor")
    val focusRequester = remember { FocusRequester() }

    // Request focus once flashing has finished
    val focusState = flashState.value
    // Reruns on every state change, but only the states after FLASHING lead to a focus request.
    LaunchedEffect(focusState) {
        if (flashState.value != FlashState.FLASHING) {
            try {
                focusRequester.requestFocus()
            } catch (_: IllegalStateException) { /* not attached yet */ }
        }
    }

    // The state holders are passed, not their values, so the top bar and content read the same
    // state these effects key on.
    Scaffold(
        topBar = ComposeLambda(action, viewModel, flashState, 2),
        content = { ScreenContentLambda(focusRequester, flashState, animatedColor, action, listState, logLines, viewModel, rebootEnabled, rebootProgress)(it) }
    )
}
