/*
 * Shows a dialog of reboot targets and runs a countdown before rebooting. The three state holders
 * are handed to RebootMenuContent. Once showDownloadProgress is true and rebootMode is set, the
 * effect drives DownloadProgress for about three seconds, then reboots with the chosen mode,
 * resets the progress and dismisses.
 */
package app.ui.components

import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.topjohnwu.magisk.core.ktx.reboot
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
@Composable
fun RebootMenu(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val powerManager = context.getSystemService(PowerManager::class.java)
    val isSamsung = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

    val showDownloadProgress = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(3) }
    val rebootMode = remember { mutableStateOf<String?>(null) }

    // The effect restarts on every change of showDownloadProgress, including a change back to
    // false; the guard makes it do nothing unless a mode is chosen as well.
    LaunchedEffect(showDownloadProgress.value) {
        if (!showDownloadProgress.value || rebootMode.value == null) return@LaunchedEffect

        DownloadProgress.maxProgress.value = 1f
        DownloadProgress.setState(DownloadState.REBOOT)

        // Three second countdown in 100 ms steps before rebooting
        for (i in 30 downTo 0) {
            // The bar shrinks from 1 at i = 30 to 0 at i = 0, over 31 steps.
            DownloadProgress.maxProgress.value = i / 30f
            delay(100)

            // For example, i = 30 gives 4, i = 29 to 20 give 3, i = 19 to 10 give 2, and i = 9 to
            // 0 give 1.
            countdown.intValue = (i / 10) + 1
            if (countdown.intValue < 1) countdown.intValue = 1
        }

        reboot(rebootMode.value!!)
        DownloadProgress.reset()
        onDismiss()
    }

    // Each pair holds a label and the mode string given to reboot, and the list keeps the order of
    // insertion.
    val rebootOptions = mutableListOf(Pair(stringResource(R.string.reboot_normal), ""))
    // Userspace reboot needs API 30 or higher and support reported by PowerManager.
    if (Build.VERSION.SDK_INT >= 30 && powerManager != null && powerManager.isRebootingUserspaceSupported) {
        rebootOptions.add(Pair(stringResource(R.string.reboot_userspace), "userspace"))
    }
    rebootOptions.add(Pair(stringResource(R.string.reboot_recovery), "recovery"))
    rebootOptions.add(Pair(stringResource(R.string.reboot_bootloader), "bootloader"))
    if (isSamsung) {
        rebootOptions.add(Pair(stringResource(R.string.reboot_download), "download"))
    }
    rebootOptions.add(Pair(stringResource(R.string.reboot_safe_mode), "safe_mode"))
    rebootOptions.add(Pair(stringResource(R.string.reboot_edl), "edl"))

    // While the countdown runs, dismiss requests are ignored, so the reboot cannot be cancelled
    // this way.
    Dialog(onDismissRequest = { if (!showDownloadProgress.value) onDismiss() }) {
        RebootMenuContent(showDownloadProgress, countdown, rebootOptions as ArrayList<Pair<*, *>>, rebootMode as MutableState<Boolean>, onDismiss, 0)(currentComposer, 0)
    }
}
