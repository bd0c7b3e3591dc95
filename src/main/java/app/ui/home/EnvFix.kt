package app.ui.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.compose.bridge.ContentLambda2
import app.compose.singletons.ComposableSingletons
import app.ui.about.LogLoader
import app.ui.compose2.StubDialogContent
import com.topjohnwu.magisk.core.ktx.reboot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val REBOOT_SECONDS = 5

/**
 * The home screen's answer to the environment check (AppState.envCheckResult, read by the
 * modules screen's setup gate, whose setup button opens home): 1 opens the env-fix dialog, 2 the
 * reflash-required dialog, while the check applies to this session.
 */
@Composable
fun EnvCheckDialogs(viewModel: HomeViewModel) {
    var shown by remember { mutableStateOf(true) }
    if (!shown || !AppState.sessionFlag.get()) return
    when (AppState.envCheckResult.intValue) {
        1 -> EnvFixDialog { shown = false }
        2 -> ReflashRequiredDialog(onDismiss = { shown = false }, onReflash = { viewModel.navigate("install") })
    }
}

/**
 * The env-fix dialog: icon and title are EnvFixComposables 0 and 1, the text is ComposeLambda kind
 * 0, the buttons ComposableSingletons' env-fix contents. Install runs the fix through LogLoader
 * kind 1 (runEnvFixTask); after a success it counts down and reboots.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EnvFixDialog(onDismiss: () -> Unit) {
    val success = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val log = remember { mutableStateOf<Any?>(null) }
    val countdown = remember { mutableIntStateOf(REBOOT_SECONDS) }
    val scope = rememberCoroutineScope()
    val progress = animateFloatAsState(if (success.value) 1f else 0f, tween(REBOOT_SECONDS * 1000, easing = LinearEasing))
    LaunchedEffect(success.value) {
        if (success.value) {
            while (countdown.intValue > 0) {
                delay(1000)
                countdown.intValue--
            }
            withContext(Dispatchers.IO) { reboot() }
            AppState.envCheckResult.intValue = 0
            onDismiss()
        }
    }
    // LogLoader kind 1 runs the fix; its callback clears loading and sets success. A run that did
    // not succeed failed.
    val fix = remember { LogLoader(1, success as MutableState<Any?>, log, loading as MutableState<Any?>) }
    val run: () -> Unit = {
        failed.value = false
        loading.value = true
        scope.launch {
            fix.load()
            failed.value = !success.value
        }
    }
    AlertDialog(
        onDismissRequest = { if (!loading.value && !success.value) onDismiss() },
        icon = { EnvFixComposables(success, failed, 0).invoke(currentComposer, 0) },
        title = { EnvFixComposables(success, failed, 1).invoke(currentComposer, 0) },
        text = { ComposeLambda(progress, success, countdown, failed, loading).invoke(currentComposer, 0) },
        confirmButton = {
            if (failed.value) {
                Button(onClick = run, content = ComposableSingletons.envFixRetryButtonContent)
            } else if (!success.value && !loading.value) {
                Button(onClick = run, content = ComposableSingletons.envFixInstallButtonContent)
            }
        },
        dismissButton = {
            if (!success.value && !loading.value) {
                TextButton(onClick = onDismiss, content = ComposableSingletons.envFixCancelText)
            }
        }
    )
}

/**
 * The daemon needs a full reinstall: the coloured button (ContentLambda2 kind 8) closes the
 * dialog and opens the install route; StubDialogContent's reflash kind closes it. Icon, title and
 * text are HomeComposables' homeEnvFixLambda, homeSettingsLambda and homeRebootLambda.
 */
@Composable
fun ReflashRequiredDialog(onDismiss: () -> Unit, onReflash: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { HomeComposables.homeEnvFixLambda.invoke(currentComposer, 0) },
        title = { HomeComposables.homeSettingsLambda.invoke(currentComposer, 0) },
        text = { HomeComposables.homeRebootLambda.invoke(currentComposer, 0) },
        confirmButton = { ContentLambda2(8, onDismiss, onReflash).invoke(currentComposer, 0) },
        dismissButton = { StubDialogContent(1, onDismiss).invoke(currentComposer, 0) }
    )
}
