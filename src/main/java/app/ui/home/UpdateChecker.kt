/*
 * Fetches only the main update info into a state, either on the caller's context or on
 * Dispatchers.IO, and sets a flag once a delay has passed.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkForUpdate(releaseState: MutableState<UpdateInfo?>) {
    try {
        Info.fetchUpdate(ServiceLocator.networkService)?.let { info ->
            releaseState.value = info
        }
    } catch (e: Exception) {
        // Failures keep the previous value
    }
}

suspend fun checkForUpdateInBackground(releaseState: MutableState<UpdateInfo?>) {
    withContext(Dispatchers.IO) {
        checkForUpdate(releaseState)
    }
}

/**
 * If the coroutine is cancelled during the delay, delay throws and the flag is never set.
 */
suspend fun showAfterDelay(delayState: MutableState<Boolean>, delayMs: Long) {
    kotlinx.coroutines.delay(delayMs)
    delayState.value = true
}
