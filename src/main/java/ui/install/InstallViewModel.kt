package ui.install

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.topjohnwu.superuser.CallbackList
import com.topjohnwu.superuser.internal.UiThreadHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the install screen: the log of the running install and its result.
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

    /** Console and log of the installer: each line reaches [logs] on the main thread. */
    @JvmField
    val onInstallRequest: MutableList<String> = object : CallbackList<String>() {
        override fun onAddElement(e: String?) {
            if (e != null) UiThreadHandler.run { logCount++; logs.add(e) }
        }
    }

    /** null while nothing has finished, then whether the last install or patch succeeded. */
    val result = mutableStateOf<Boolean?>(null)

    /** Runs the install of [method] in the background. */
    fun startInstall(method: InstallMethod) {
        logs.clear()
        logCount = 0
        result.value = null
        viewModelScope.launch(Dispatchers.IO) { installCoroutine(method, this@InstallViewModel) }
    }

    /** Patches the boot image at [uri] in the background. */
    fun startPatch(uri: android.net.Uri) {
        logs.clear()
        logCount = 0
        result.value = null
        viewModelScope.launch(Dispatchers.IO) { PatchInstallJob(uri, this@InstallViewModel, null)(this) }
    }

    fun onInstallDone(success: Boolean) {
        result.value = success
    }
}
