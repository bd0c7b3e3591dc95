package app.ui.about

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui.UpdateListState
import app.ui.home.runEnvFixTask
import com.topjohnwu.magisk.core.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies selected by [kind]; each one fills in the given states.
 * Kind 3 only uses [loading] and [logs].
 */
internal class LogLoader(
    private val kind: Int,
    private val shown: MutableState<Any?>?,
    private val loading: MutableState<Any?>,
    private val logs: MutableState<Any?>,
) {
    /**
     * This builds a kind 3 loader with no shown state. Only the else branch runs for it, and that
     * branch never reads shown.
     */
    constructor(loading: MutableState<Any?>, logs: MutableState<Any?>) : this(3, null, loading, logs)

    suspend fun load() {
        // Kinds 0, 1 and 2 need a non-null shown state and throw NullPointerException without one.
        when (kind) {
            0 -> {
                // Turn the three flags on one after another
                shown!!.value = true
                // With 80 ms between steps, the last flag turns on about 160 ms after the first.
                delay(80)
                loading.value = true
                delay(80)
                logs.value = true
            }
            1 -> {
                withContext(Dispatchers.IO) { runEnvFixTask(shown!! as MutableState<Boolean?>, loading as MutableState<String?>, logs as MutableState<Boolean?>) }
            }
            2 -> {
                // Fetch the Magisk log, split it into non-blank lines and apply both on the main thread
                val text = ServiceLocator.logRepo.fetchMagiskLogs(200)
                // An empty log gives an empty list without splitting. Blank lines are dropped
                // either way.
                val lines = if (text.isEmpty()) emptyList() else text.split('\n').filter { !it.isBlank() }
                withContext(Dispatchers.Main, UpdateListState(text, lines, shown!!, loading, logs, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // Load the list on the IO dispatcher while the loading flag is set
                loading.value = true
                // The loading flag stays true until the result has been stored.
                val result = withContext(Dispatchers.IO) { ServiceLocator.logRepo.fetchSuLogs() }
                logs.value = result
                loading.value = false
            }
        }
    }
}
