package app.ui.module

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.components.IndicatorState
import app.ui.components.restoreBackups
import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result of the speed dial's restore picker (modules_restore): the module zips in each picked
 * backup, or a picked module zip itself, are flashed (restoreBackups), then the module list is read
 * again. An empty pick does nothing.
 */
class RestorePicked(
    private val scope: CoroutineScope,
    private val context: Context,
    private val modules: MutableState<List<LocalModule>>
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        if (uris.isEmpty()) return
        IndicatorState.setVisible(false)
        scope.launch {
            withContext(Dispatchers.IO) { restoreBackups(uris, context) }
            modules.value = loadModules(context)
        }
    }
}
