/*
 * Runs the installer that matches the chosen method and reports its result back to the view model
 * on the main dispatcher.
 */
package ui.install

import com.topjohnwu.magisk.core.tasks.MagiskInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.installCoroutine(method: InstallMethod, viewModel: InstallViewModel) {
    // 同一个对象同时用作控制台输出和日志
    val request = viewModel.onInstallRequest

    // Any method other than these three reports false without running an installer.
    val success = when (method) {
        InstallMethod.Direct -> MagiskInstaller.Direct(request,request).exec()
        InstallMethod.SecondSlot -> MagiskInstaller.SecondSlot(request,request).exec()
        InstallMethod.Emulator -> MagiskInstaller.Emulator(request,request).exec()
        else -> false
    }

    // The launched job is not awaited, so this function can return before onInstallDone runs.
    launch(Dispatchers.Main) {
        viewModel.onInstallDone(success)
    }
}
