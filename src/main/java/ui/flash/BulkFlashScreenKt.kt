/*
 * Drives a bulk module installation screen in Compose. The module URIs come from the top-level
 * pendingModules, which is read when the screen composes. One LaunchedEffect hands the list and a
 * shared set of state holders to BulkFlashJob: state, progress, taskDescription, log and
 * failedModules. The other effects react to changes in those holders: scrolling the log,
 * restarting RebootCountdown and moving focus. BulkFlashContent and the top bar then render the
 * same holders.
 */
@file:JvmName("BulkFlashScreenKt")

package ui.flash

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import navigation.HomeViewModel

/**
 * Callers must assign this before BulkFlashScreen composes, because the job only sees the list
 * captured on the first composition.
 */
@JvmField
var pendingModules: List<Uri> = emptyList()

var title = "Bulk Module Installation"

@Composable
fun BulkFlashScreen(viewModel: HomeViewModel) {
    val bulkModules = pendingModules
    val scope = rememberCoroutineScope()

    // Starting in FLASHING keeps back navigation disabled from the first frame until the job moves
    // state elsewhere.
    val state = remember { mutableStateOf(FlashState2.FLASHING) }
    val taskDescription = remember { mutableStateOf("") }
    val progress = remember { mutableIntStateOf(0) }
    // An empty pendingModules gives a total of 0, which is passed on to the content.
    val totalModules = bulkModules.size
    var log = remember { mutableStateListOf<Log>() }
    val failedModules = remember { mutableStateListOf<Module>() }
    var listState = rememberLazyListState()
    val keyboardReflow = remember { mutableStateOf(false) }
    val failedIcon = remember { mutableIntStateOf(3) }

    val isRunning = state.value == FlashState2.FLASHING
    // The empty handler swallows back presses while modules are being installed.
    BackHandler(enabled = isRunning) { }
    val context = LocalContext.current

    // Keying on Unit makes the job start once per entry into composition, and it runs in this
    // effect's coroutine scope.
    LaunchedEffect(Unit) {
        (BulkFlashJob(bulkModules, log, context, scope, state, progress, taskDescription, failedModules, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    DisposableEffect(Unit) {
        StateResetEffect(0)
    }

    // This effect restarts each time keyboardReflow changes value.
    LaunchedEffect(keyboardReflow.value) {
        @Suppress("UNCHECKED_CAST") RebootCountdown(1, keyboardReflow as MutableState<Any>, failedIcon as MutableState<Any>).run()
    }

    // Keying on log.size makes each appended log entry trigger a scroll.
    LaunchedEffect(log.size) {
        ScrollToLatest(log, listState, 0).run()
    }

    val cardColor = animateColorAsState(
        targetValue = when (state.value) {
            FlashState2.FLASHING -> MaterialTheme.colorScheme.surfaceVariant
            FlashState2.SUCCESS -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            FlashState2.PARTIAL -> Color(0xFFFFA726).copy(alpha = 0.3f)
            FlashState2.FAILED -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
        },
        label = "cardColor"
    )

    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(state.value) {
        // requestFocus throws IllegalStateException when the requester is not yet attached to a
        // node, so that case is ignored.
        if (state.value != FlashState2.FLASHING) try { focusRequester.requestFocus() } catch (_: IllegalStateException) { }
    }

    Scaffold(
        topBar = {
            TopBarContent(viewModel, state, 1).invoke(currentComposer, 0)
        },
        content = { values ->
            BulkFlashContent(focusRequester, state, cardColor, failedModules, taskDescription, totalModules, progress, listState, log, viewModel, keyboardReflow, failedIcon)(values)
        }
    )
}
