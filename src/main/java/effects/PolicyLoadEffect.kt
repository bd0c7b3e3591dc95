package effects

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.tasks.FlashStateCollector
import com.topjohnwu.magisk.core.tasks.BulkFlashResult
import com.topjohnwu.magisk.core.tasks.BulkFlashZip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import ui.flash.FlashState
import ui.flash.RebootButtonContent

/**
 * Coroutine body of a bulk install, as BulkFlashJob launches it (kind 2): installs [modules] one
 * after the other through BulkFlashZip, with the zip being installed in [current] and the zips
 * done in [progress], then publishes the results and the overall status (FlashStateCollector
 * kind 1).
 */
class PolicyLoadEffect(
    private val modules: List<Uri>,
    private val console: MutableList<String>,
    private val logs: MutableList<String>,
    private val progress: MutableIntState,
    private val current: MutableState<String>,
    private val results: SnapshotStateList<BulkFlashResult>,
    private val status: MutableState<FlashState>,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // RebootButtonContent variant 1 posts each (done, name) to progress and current.
        val list = BulkFlashZip(modules, console, logs, RebootButtonContent(progress, current)).exec()
        withContext(Dispatchers.Main) {
            progress.intValue = modules.size
            (FlashStateCollector(results, list, status, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
