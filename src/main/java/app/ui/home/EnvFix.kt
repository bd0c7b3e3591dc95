package app.ui.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.bridge.ContentLambda2
import app.compose.singletons.ComposableSingletons
import app.ui.components.ActionButton
import com.topjohnwu.magisk.core.ktx.reboot
import io.github.x0eg0.magisk.R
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
 * Runs the env fix (runEnvFixTask) on request; after a success it counts down and reboots.
 * Icon, title and body follow the pieces EnvFixComposables 0/1 and home ComposeLambda kind 0.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun EnvFixDialog(onDismiss: () -> Unit) {
    val install = remember { mutableStateOf<Boolean?>(null) }
    val log = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf<Boolean?>(false) }
    val countdown = remember { mutableIntStateOf(REBOOT_SECONDS) }
    val scope = rememberCoroutineScope()
    val success = install.value == true
    val failed = install.value == false
    val loading = busy.value == true
    val progress = animateFloatAsState(if (success) 1f else 0f, tween(REBOOT_SECONDS * 1000, easing = LinearEasing))
    LaunchedEffect(success) {
        if (success) {
            while (countdown.intValue > 0) {
                delay(1000)
                countdown.intValue--
            }
            withContext(Dispatchers.IO) { reboot() }
            AppState.envCheckResult.intValue = 0
            onDismiss()
        }
    }
    val run: () -> Unit = {
        install.value = null
        busy.value = true
        scope.launch { runEnvFixTask(install, log, busy) }
    }
    AlertDialog(
        onDismissRequest = { if (!loading && !success) onDismiss() },
        icon = {
            Icon(
                if (success) Icons.Filled.CheckCircle else if (failed) Icons.Filled.Error else Icons.Filled.Build,
                null,
                Modifier.size(48.dp),
                tint = if (failed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
            )
        },
        title = {
            Text(
                stringResource(if (success) R.string.flash_status_success else if (failed) R.string.flash_status_failed else R.string.env_fix_title),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (success) {
                    Text(
                        text = stringResource(R.string.flash_reboot_countdown, countdown.intValue),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(Modifier.height(8.dp))
                    LinearProgressIndicator(
                        progress = { progress.value },
                        modifier = Modifier.fillMaxWidth().height(8.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                } else if (failed) {
                    Text(stringResource(R.string.install_failed_desc), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                } else if (loading) {
                    LoadingIndicator(modifier = Modifier.size(48.dp), color = MaterialTheme.colorScheme.primary)
                    Text(stringResource(R.string.setup_msg), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                } else {
                    Text(stringResource(R.string.env_fix_msg), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                }
            }
        },
        confirmButton = {
            if (failed) {
                Button(onClick = run, content = ComposableSingletons.envFixRetryButtonContent)
            } else if (!success && !loading) {
                Button(onClick = run, content = ComposableSingletons.envFixInstallButtonContent)
            }
        },
        dismissButton = {
            if (!success && !loading) {
                TextButton(onClick = onDismiss, content = ComposableSingletons.envFixCancelText)
            }
        }
    )
}

/**
 * The daemon needs a full reinstall: the coloured button (ContentLambda2 kind 8) closes the
 * dialog and opens the install route; the other one (StubDialogContent's body) closes it.
 * Icon, title and text are HomeComposables' homeEnvFixLambda, homeSettingsLambda and
 * homeRebootLambda.
 */
@Composable
fun ReflashRequiredDialog(onDismiss: () -> Unit, onReflash: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { HomeComposables.homeEnvFixLambda.invoke(currentComposer, 0) },
        title = { HomeComposables.homeSettingsLambda.invoke(currentComposer, 0) },
        text = { HomeComposables.homeRebootLambda.invoke(currentComposer, 0) },
        confirmButton = { ContentLambda2(8, onDismiss, onReflash).invoke(currentComposer, 0) },
        dismissButton = { ActionButton(onDismiss, content = ComposableSingletons.envFixDismissText) }
    )
}
