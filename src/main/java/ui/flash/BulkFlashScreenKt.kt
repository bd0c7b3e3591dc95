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
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import navigation.HomeViewModel

/**
 * Not Compose state, so assigning it does not recompose this screen.
 */
var modules: List<Uri> = emptyList()

var title = "Bulk Module Installation"

@Composable
fun BulkFlashScreen(viewModel: HomeViewModel) {
    val bulkModules = modules
    val scope = rememberCoroutineScope()

    var state by remember { mutableStateOf(FlashState2.FLASHING) }
    var taskDescription by remember { mutableStateOf("") }
    var progress by remember { mutableIntStateOf(0) }
    val totalModules = bulkModules.size
    var log = remember { mutableStateListOf<Log>() }
    val failedModules = remember { mutableStateListOf<Module>() }
    var listState = rememberLazyListState()
    var keyboardReflow by remember { mutableStateOf(false) }
    var failedIcon by remember { mutableIntStateOf(3) }

    val isRunning = state == FlashState2.FLASHING
    // While flashing, the empty handler consumes back presses so the screen cannot be left. Once
    // state leaves FLASHING, back goes to the system again.
    BackHandler(enabled = isRunning) { }
    val context = LocalContext.current

    // Keyed on Unit, so it starts once per entry into composition and recompositions never restart
    // it. It uses the module list read on the first composition.
    LaunchedEffect(Unit) {
        DialogCallback(
            modules = bulkModules,
            log = log,
            context = context,
            scope = scope,
            state = state,
            progress = progress,
            failedText = taskDescription,
            failedModules = failedModules
        )
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LaunchedEffect(keyboardReflow) {
        ReflowCallback(reflow = keyboardReflow, failedIcon = failedIcon)
    }

    // Keyed on the entry count, so it reruns when entries are added or removed but not when one is
    // replaced in place.
    LaunchedEffect(log.size) {
        ScrollCallback(log = log, listState = listState)
    }

    // The colour fades between states. The three finished states use a 0.3-alpha tint.
    val cardColor by animateColorAsState(
        targetValue = when (state) {
            FlashState2.FLASHING -> MaterialTheme.colorScheme.surfaceVariant
            FlashState2.SUCCESS -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            FlashState2.WARNING -> Color(0xFFFFA726).copy(alpha = 0.3f)
            FlashState2.FAILED -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
        },
        label = "cardColor"
    )

    val focusRequester = remember { FocusRequester() }
    // Reruns on every state change.
    LaunchedEffect(state) {
        FocusCallback(focusRequester = focusRequester, state = state)
    }

    Scaffold(
        topBar = {
            TopBarContent(
                viewModel = viewModel,
                state = state
            )
        },
        content = { values ->
            BulkFlashContent(
                focusRequester = focusRequester,
                state = state,
                cardColor = cardColor,
                failedModules = failedModules,
                failedText = taskDescription,
                totalModules = totalModules,
                progress = progress,
                listState = listState,
                log = log,
                viewModel = viewModel,
                keyboardReflow = keyboardReflow,
                failedIcon = failedIcon
            )
        }
    )
}
