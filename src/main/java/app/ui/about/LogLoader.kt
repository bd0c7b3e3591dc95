package app.ui.about

import androidx.compose.runtime.MutableState
import app.ui.LogsFetchBlock
import app.ui.UpdateListState
import app.ui.home.EnvFixTask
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
                withContext(Dispatchers.IO, EnvFixTask(shown!!, loading, logs))
            }
            2 -> {
                // Fetch the Magisk log, split it into non-blank lines and apply both on the main thread
                val text = ServiceLocator.logRepo.fetchMagiskLogs(200)
                // An empty log gives an empty list without splitting. Blank lines are dropped
                // either way.
                val lines = if (text.isEmpty()) emptyList() else text.split('\n').filter { !it.isBlank() }
                withContext(Dispatchers.Main, UpdateListState(text, lines, shown!!, loading, logs))
            }
            else -> {
                // Load the list on the IO dispatcher while the loading flag is set
                loading.value = true
                // The loading flag stays true until the result has been stored.
                val result = withContext(Dispatchers.IO, LogsFetchBlock())
                logs.value = result
                loading.value = false
            }
        }
    }
}
