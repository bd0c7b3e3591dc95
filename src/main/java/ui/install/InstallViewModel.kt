package ui.install

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.components.DownloadProgress
import app.ui.components.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.flash.OutputLines

/**
 * State of the install screen: the log of the running install and its result. A picked image is
 * patched by DeferredAction kind 2.
 */
class InstallViewModel : ViewModel() {

    /** Log lines shown on the install screen. */
    @JvmField
    val logs = mutableStateListOf<String>()

    /** Lines received so far, and the count that fills the progress card. */
    @JvmField
    var logCount = 0

    @JvmField
    var cardHeight = 50f

    /** Console and log of the installer (OutputLines' install kind): counts each line, moves the progress and adds it to [logs]. */
    @JvmField
    val onInstallRequest: MutableList<String> = OutputLines(this, 2)

    /** null while nothing has finished, then whether the last install or patch succeeded. */
    val result = mutableStateOf<Boolean?>(null)

    /** Runs the install of [method] in the background. */
    fun startInstall(method: InstallMethod) {
        logs.clear()
        logCount = 0
        result.value = null
        viewModelScope.launch(Dispatchers.IO) { installCoroutine(method, this@InstallViewModel) }
    }

    /** The result, also on the app's progress line (as a flash ends it). */
    fun onInstallDone(success: Boolean) {
        result.value = success
        DownloadProgress.setState(if (success) DownloadState.SUCCESS else DownloadState.FAILED)
    }
}
