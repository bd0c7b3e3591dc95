package app.ui.compose2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.module.ModuleZipCopier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The load that UriSelectCallback kinds 0 and 1 launch for a picked module zip ([kind] is theirs):
 * ModuleZipCopier copies it to the cache and reads its module.prop, with [fileName] naming the
 * fallback and [flag] taking the copier's large-file flag; what it read goes to [info]. Written
 * from those callers (nothing in the program builds kinds 0 and 1).
 */
class ModuleInfoLoader(
    private val context: Context,
    private val uri: Uri,
    private val fileName: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val info: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        info.value = withContext(Dispatchers.IO, ModuleZipCopier(context, uri, 0L, flag, fileName, null) as suspend CoroutineScope.() -> Any?)
    }
}
