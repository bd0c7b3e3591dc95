package app.ui.components

import android.content.Context
import android.net.Uri
import com.topjohnwu.magisk.core.tasks.FlashZip
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import java.io.File
import java.io.FileOutputStream

/**
 * Each URI (a backup: a zip of module zips) is copied into the cache directory, then each module
 * zip in it is flashed, in list order.
 */
suspend fun restoreBackups(uris: List<Uri>, context: Context) {
    uris.forEach { uri ->
        val file = File(context.cacheDir, "restore_${System.currentTimeMillis()}.zip")
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        ModuleBackupManager.extractModulesFromBackup(Uri.fromFile(file)).forEach { FlashZip(Uri.fromFile(it), ArrayList<String>(), ArrayList<String>()).exec() }
    }
    ModuleBackupManager.cleanupExtractedFiles()
}
