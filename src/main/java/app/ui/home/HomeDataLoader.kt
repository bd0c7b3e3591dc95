/*
 * Loads update info and su logs into caller-supplied Compose states. The plain suspend functions
 * run on the caller's context, while the wrapper variants move the work onto Dispatchers.IO, and
 * the progress variant also holds a loading flag around it.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadUpdateInfo(
    updateState: MutableState<UpdateInfo?>,
    appUpdateState: MutableState<UpdateInfo?>
) {
    // A null result also leaves the state untouched, and the second fetch still runs when the
    // first one throws.
    try {
        Info.fetchUpdate(ServiceLocator.networkService)?.let { updateState.value = it }
    } catch (e: Exception) {
        // Failures keep the previous value
    }
    try {
        Info.fetchAppUpdate(ServiceLocator.networkService)?.let { appUpdateState.value = it }
    } catch (e: Exception) {
        // Failures keep the previous value
    }
}

suspend fun loadUpdateInfoInBackground(
    updateState: MutableState<UpdateInfo?>,
    appUpdateState: MutableState<UpdateInfo?>
) {
    withContext(Dispatchers.IO) {
        loadUpdateInfo(updateState, appUpdateState)
    }
}

suspend fun clearAndReloadSuLogs(logsState: MutableState<List<SuLogEntry>>) {
    // Clears first and then reads back, so the state shows the repository after the clear;
    // exceptions are not caught here and reach the caller.
    ServiceLocator.logRepo.clearLogs()
    logsState.value = ServiceLocator.logRepo.fetchSuLogs()
}

suspend fun clearAndReloadSuLogsWithProgress(
    loading: MutableState<Boolean>,
    logsState: MutableState<List<SuLogEntry>>
) {
    loading.value = true
    try {
        withContext(Dispatchers.IO) {
            clearAndReloadSuLogs(logsState)
        }
    } finally {
        loading.value = false
    }
}

suspend fun loadInBackground(updateState: MutableState<UpdateInfo?>, resultState: MutableState<UpdateInfo?>) {
    withContext(Dispatchers.IO) {
        loadUpdateInfo(updateState, resultState)
    }
}
