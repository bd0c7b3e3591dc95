/*
 * Runs the FixEnv installer task, passing it a callback built from the caller's install, log and
 * busy states plus a fixed 0 argument.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.tasks.CallBackInstaller
import com.topjohnwu.magisk.core.tasks.MagiskInstaller

suspend fun runEnvFixTask(
    installState: MutableState<Boolean?>,
    logState: MutableState<String?>,
    busyState: MutableState<Boolean?>
) {
    val task: CallBackInstaller = MagiskInstaller.FixEnv()
    val callback = AccessChoiceCallback(installState, logState, busyState, 0)
    task.exec(callback)
}
