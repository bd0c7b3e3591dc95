/*
 * Installs each picked module zip in turn on the IO dispatcher, then loads the fresh installed
 * list into the Compose state; any failure is logged and rethrown, so the list is not reloaded.
 */
package app.ui.module

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.model.module.LocalModule
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moduleBulkInstall(appContext: Context, uris: List<Uri>, installedState: MutableState<List<LocalModule>>) {
    try {
        for (uri in uris) {
            // The cache file name comes from the current time in milliseconds.
            val file = File(appContext.cacheDir, "bulk_${System.currentTimeMillis()}.zip")
            withContext(Dispatchers.IO) { installModuleZip(appContext, uri, file) }
        }
        // The list is reloaded only once, after every URI has been handled.
        installedState.value = withContext(Dispatchers.IO) { LocalModule.installed() }
    } catch (e: Exception) { e.printStackTrace(); throw e }
}
