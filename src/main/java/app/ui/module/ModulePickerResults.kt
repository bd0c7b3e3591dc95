package app.ui.module

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.components.IndicatorState
import app.ui.components.restoreBackups
import com.topjohnwu.magisk.core.model.module.LocalModule
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import modules.BulkInstallReview
import navigation.HomeViewModel

/**
 * Result of the speed dial's bulk-install picker (modules_bulk_install): the picked zips go to the
 * review route module_review, whose install button hands them to bulk_flash. An empty pick does
 * nothing.
 */
class BulkInstallPicked(private val context: Context, private val navigator: HomeViewModel) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        if (uris.isEmpty()) return
        BulkInstallReview.modules = uris
        BulkInstallReview.title = context.getString(R.string.modules_bulk_install_title)
        IndicatorState.setVisible(false)
        navigator.navigate("module_review")
    }
}

/**
 * Result of the speed dial's restore picker (modules_restore): the module zips in each picked
 * backup are flashed (restoreBackups), then the module list is read again. An empty pick does
 * nothing.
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
