/*
 * Builds the animated progress panel of the install screen. Each composition reads the installer's
 * result and maps it to InstallProgressContent's flags. The reboot action runs on a coroutine
 * scope that belongs to the panel.
 */
package app.ui.compose2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.topjohnwu.magisk.core.ktx.reboot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.install.InstallMethod
import ui.install.InstallProgressContent
import ui.install.InstallViewModel

/**
 * The install screen's progress panel as InstallScreenContent names it: InstallProgressContent
 * over the installer's result and [logLines]; its copy button puts the log on the clipboard and
 * both reboot buttons reboot.
 */
fun ScreenLambda(
    logLines: SnapshotStateList<String>,
    installer: InstallViewModel,
    context: Context,
    installTarget: MutableState<InstallMethod>,
    isFlashing: MutableState<Boolean>,
): @Composable (AnimatedVisibilityScope) -> Unit = {
    val scope = rememberCoroutineScope()
    val result = installer.result.value
    val reboot: () -> Unit = { scope.launch(Dispatchers.IO) { reboot() } }
    Card(Modifier.fillMaxWidth()) {
        // With result null both flags are false and enabled is false (still running). Result true
        // marks success and false marks failure. onCancel copies the log lines joined by newlines
        // under the label "log". fab and bottomContent share one reboot lambda, which runs on the
        // IO dispatcher in the remembered scope.
        InstallProgressContent(
            isSuccess = result == true,
            isFailed = result == false,
            mode = installTarget.value,
            logs = logLines,
            onCancel = {
                context.getSystemService(ClipboardManager::class.java)!!
                    .setPrimaryClip(ClipData.newPlainText("log", logLines.joinToString("\n")))
            },
            enabled = result != null,
            listState = rememberLazyListState(),
            fab = reboot,
            bottomContent = reboot,
        )
    }
}
