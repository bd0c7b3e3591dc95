package com.topjohnwu.magisk.core.tasks

import android.net.Uri
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipFile

/**
 * Installs one module zip: the zip is copied into the app's cache, then the daemon installs it,
 * and an installed zip is handed to ModuleBackupManager's store. The installer's output reaches
 * [console] line by line as it runs; its errors go to [logs].
 */
open class FlashZip(
    private val mUri: Uri,
    private val console: MutableList<String>,
    private val logs: MutableList<String>
) {

    private val installDir = File(AppContext.cacheDir, "flash")
    private val zipFile = File(installDir, "install.zip")

    suspend fun exec(): Boolean = withContext(Dispatchers.IO) {
        try {
            installDir.mkdirs()
            console.add("- Copying zip to temp directory")
            openUri(mUri).use { input -> zipFile.outputStream().use { input.copyTo(it) } }
            val success = Shell.cmd("magisk --install-module '${zipFile.path}'")
                .to(console, logs).exec().isSuccess
            if (!success) console.add("! Installation failed")
            // The installed zip is kept for backups under the id its module.prop gives.
            else moduleId(zipFile)?.let { ModuleBackupManager.saveModuleZip(it, zipFile) }
            success
        } catch (e: IOException) {
            Timber.e(e)
            console.add("! Unable to read the zip: ${e.message}")
            false
        } finally {
            zipFile.delete()
        }
    }
}

/** The id that a module zip's module.prop gives, or null when it gives none. */
private fun moduleId(zip: File): String? = runCatching {
    ZipFile(zip).use { z -> z.getInputStream(z.getEntry("module.prop")).bufferedReader().readLines() }
}.getOrDefault(emptyList()).firstOrNull { it.startsWith("id=") }?.substringAfter('=')?.trim()?.ifEmpty { null }

/** Opens a file, web or content Uri for reading. */
internal fun openUri(uri: Uri): InputStream = when (uri.scheme) {
    "file" -> File(uri.path!!).inputStream()
    "http", "https" -> URL(uri.toString()).openStream()
    else -> AppContext.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
}
