package app.ui.components

import android.content.Context
import android.net.Uri
import com.topjohnwu.magisk.core.tasks.FlashZip
import java.io.File
import java.io.FileOutputStream

/**
 * Each URI is copied into the cache directory, then flashed, in list order.
 */
suspend fun restoreBackups(uris: List<Uri>, context: Context) {
    uris.forEach { uri ->
        val file = File(context.cacheDir, "restore_${System.currentTimeMillis()}.zip")
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        FlashZip(Uri.fromFile(file), ArrayList<String>(), ArrayList<String>()).exec()
    }
}
