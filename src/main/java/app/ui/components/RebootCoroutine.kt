package app.ui.components

import android.content.Context
import android.net.Uri
import com.topjohnwu.magisk.core.tasks.FlashZip
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import java.io.File
import java.io.FileOutputStream

/**
 * Each URI is copied into the cache directory, then flashed, in list order: a backup (a zip of module
 * zips) has each module zip in it flashed, any other file (a module zip) is flashed itself.
 */
suspend fun restoreBackups(uris: List<Uri>, context: Context) {
    uris.forEach { uri ->
        val file = File(context.cacheDir, "restore_${System.currentTimeMillis()}.zip")
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        ModuleBackupManager.extractModulesFromBackup(Uri.fromFile(file)).ifEmpty { listOf(file) }.forEach { FlashZip(Uri.fromFile(it), ArrayList<String>(), ArrayList<String>()).exec() }
    }
    ModuleBackupManager.cleanupExtractedFiles()
}
