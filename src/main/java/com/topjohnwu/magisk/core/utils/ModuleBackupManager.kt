package com.topjohnwu.magisk.core.utils

import android.os.Environment
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.ktx.copyAll
import com.topjohnwu.superuser.Shell
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Manages module ZIP backups for reinstallation.
 *
 * Storage layout:
 *   /data/adb/modules_zips/<moduleId>.zip                - individual module ZIPs
 *   Downloads/MagiskBackups/magisk_modules_backup_*.zip  - all-in-one backups
 *   <external storage>/Magisk/modules_auto/              - public copies of module ZIPs
 */
object ModuleBackupManager {

    private const val TAG = "ModuleBackupManager"
    private const val MODULE_ZIPS_DIR = "/data/adb/modules_zips"
    private val BACKUP_PATH = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).toString() + "/MagiskBackups"
    private val AUTO_BACKUP_PATH = Environment.getExternalStorageDirectory().toString() + "/Magisk/modules_auto"

    /** Quote a string as a single shell word. */
    private fun shellQuote(value: String): String = "'" + value.replace("'", "'\\''") + "'"

    /** The progress report that createBackup makes by default (DisposeCallback id 6): none. */
    fun onProgress(progress: Float) = Unit

    /** Ensure required directories exist. */
    suspend fun init(): Shell.Result = withContext(Dispatchers.IO) {
        Shell.cmd("mkdir -p $MODULE_ZIPS_DIR").exec()
        Shell.cmd("mkdir -p \"$BACKUP_PATH\"").exec()
        Shell.cmd("mkdir -p \"$AUTO_BACKUP_PATH\"").exec()
    }

    /**
     * List the IDs of the module ZIPs stored in /data/adb/modules_zips/.
     */
    suspend fun getStoredModuleIds(): List<String> = withContext(Dispatchers.IO) {
        try {
            val result = Shell.cmd(
                "ls -1 $MODULE_ZIPS_DIR/*.zip 2>/dev/null | " +
                "xargs -n1 basename 2>/dev/null | sed 's/\\.zip$//'"
            ).exec()
            if (result.isSuccess) result.out.filter { it.isNotBlank() } else emptyList()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to list stored module zips")
            emptyList()
        }
    }

    /** Check if a module ZIP exists on disk. */
    suspend fun hasStoredZip(moduleId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            Shell.cmd("test -f ${shellQuote("$MODULE_ZIPS_DIR/${moduleId}.zip")}").exec().isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Save a module ZIP to the backup location.
     */
    suspend fun saveModuleZip(moduleId: String, sourceZip: File): Boolean = withContext(Dispatchers.IO) {
        try {
            val target = "$MODULE_ZIPS_DIR/${moduleId}.zip"
            Shell.cmd("mkdir -p $MODULE_ZIPS_DIR").exec()
            Shell.cmd("rm -f ${shellQuote(target)}").exec()
            val copyResult = Shell.cmd("cp ${shellQuote(sourceZip.absolutePath)} ${shellQuote(target)}").exec()
            if (!copyResult.isSuccess) {
                Timber.e("$TAG: Failed to save module zip for $moduleId: ${copyResult.err}")
                return@withContext false
            }
            Shell.cmd("chmod 644 ${shellQuote(target)}").exec()
            Timber.i("$TAG: Saved module zip for $moduleId")

            // Mirror the saved ZIP to the public auto-backup directory.
            try {
                Shell.cmd("mkdir -p \"$AUTO_BACKUP_PATH\"").exec()
                val mirrorTarget = "$AUTO_BACKUP_PATH/${moduleId}.zip"
                Shell.cmd("cp ${shellQuote(sourceZip.absolutePath)} ${shellQuote(mirrorTarget)}").exec()
                Timber.i("$TAG: Mirrored module zip to auto-backup for $moduleId")
            } catch (e: Exception) {
                Timber.e(e, "$TAG: Failed to mirror module zip to auto-backup")
            }

            true
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to save module zip for $moduleId")
            false
        }
    }

    /**
     * Save a module ZIP from a content:// URI.
     */
    suspend fun saveModuleZipFromUri(moduleId: String, uri: android.net.Uri): Boolean = withContext(Dispatchers.IO) {
        try {
            val tempFile = File(AppContext.cacheDir, "module_backup_temp.zip")
            MediaStoreUtils.inputStream(uri).use { input ->
                tempFile.outputStream().use { output ->
                    input.copyAll(output, 8192, Dispatchers.IO)
                }
            }
            val result = saveModuleZip(moduleId, tempFile)
            tempFile.delete()
            result
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to save module zip from URI for $moduleId")
            false
        }
    }

    // ─── Backup creation ────────────────────────────────────────────

    /**
     * Create a full backup ZIP of all stored module ZIPs.
     * Returns the backup file, or null on failure.
     */
    suspend fun createBackup(onProgress: (Float) -> Unit = {}): File? = withContext(Dispatchers.IO) {
        try {
            init()
            val modules = getStoredModuleIds()
            if (modules.isEmpty()) {
                Timber.w("$TAG: No modules to backup")
                return@withContext null
            }

            val timestamp = java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", java.util.Locale.US).format(java.util.Date())
            val tempBackup = File(AppContext.cacheDir, "magisk_modules_backup_$timestamp.zip")

            // Remove existing tempBackup if it exists
            if (tempBackup.exists()) tempBackup.delete()

            ZipOutputStream(FileOutputStream(tempBackup)).use { zipOut ->
                modules.forEachIndexed { index, moduleId ->
                    try {
                        val tmpFile = File(AppContext.cacheDir, "$moduleId.zip")
                        val cpCmd = "cp ${shellQuote("$MODULE_ZIPS_DIR/${moduleId}.zip")} ${shellQuote(tmpFile.absolutePath)}"
                        val cpResult = Shell.cmd(cpCmd).exec()
                        if (cpResult.isSuccess && tmpFile.exists()) {
                            val entry = ZipEntry("$moduleId.zip")
                            zipOut.putNextEntry(entry)
                            tmpFile.inputStream().use { it.copyTo(zipOut) }
                            zipOut.closeEntry()
                            tmpFile.delete()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "$TAG: Failed to add $moduleId to backup")
                    }
                    val progress = (index + 1).toFloat() / modules.size
                    onProgress(progress)
                }
            }

            // Move tempBackup to the public backup folder using container shell
            val escapedPath = BACKUP_PATH.replace("'", "'\\''")
            val destPath = "$escapedPath/${tempBackup.name}"
            val moveCmd = "cp '${tempBackup.absolutePath}' '$destPath'"
            val moveResult = Shell.cmd(moveCmd).exec()
            if (moveResult.isSuccess) {
                tempBackup.delete()
            } else {
                Timber.e("$TAG: Failed to move backup to destination: ${moveResult.err}")
                tempBackup.delete()
                return@withContext null
            }

            // Notify MediaScanner so the backup ZIP appears in Downloads/MagiskBackups
            @Suppress("DEPRECATION")
            try {
                android.media.MediaScannerConnection.scanFile(
                    AppContext, arrayOf(destPath), arrayOf("application/zip"), null
                )
            } catch (_: Exception) {
                // Non-critical
            }

            Timber.i("$TAG: Created backup at $destPath")
            File(destPath)
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to create backup")
            null
        }
    }

    /**
     * Extract modules from a backup ZIP to temporary files.
     * Returns list of extracted module ZIP files.
     */
    suspend fun extractModulesFromBackup(backupUri: android.net.Uri): List<File> = withContext(Dispatchers.IO) {
        try {
            val tempDir = File(AppContext.cacheDir, "backup_extract")
            tempDir.deleteRecursively()
            tempDir.mkdirs()

            val extractedFiles = mutableListOf<File>()
            ZipInputStream(MediaStoreUtils.inputStream(backupUri)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    if (entry.name.endsWith(".zip")) {
                        val file = File(tempDir, entry.name)
                        // Skip entries that would be written outside the extraction directory
                        if (file.canonicalPath.startsWith(tempDir.canonicalPath + File.separator)) {
                            file.outputStream().use { out ->
                                zipIn.copyTo(out)
                            }
                            extractedFiles.add(file)
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }

            Timber.i("$TAG: Extracted ${extractedFiles.size} modules from backup")
            extractedFiles
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to extract modules from backup")
            emptyList()
        }
    }

    /** Clean up temporary extraction directory after all installs are done. */
    suspend fun cleanupExtractedFiles() = withContext(Dispatchers.IO) {
        try {
            val tempDir = File(AppContext.cacheDir, "backup_extract")
            tempDir.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to cleanup extracted files")
        }
    }

    /**
     * List the module IDs contained in a backup ZIP.
     */
    suspend fun listModulesInBackup(backupUri: android.net.Uri): List<String> = withContext(Dispatchers.IO) {
        try {
            val modules = mutableListOf<String>()
            ZipInputStream(MediaStoreUtils.inputStream(backupUri)).use { zipIn ->
                var entry = zipIn.nextEntry
                while (entry != null) {
                    if (entry.name.endsWith(".zip")) {
                        modules.add(entry.name.removeSuffix(".zip"))
                    }
                    entry = zipIn.nextEntry
                }
            }
            modules
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to list modules in backup")
            emptyList()
        }
    }

    // ─── Backup management ──────────────────────────────────────────

    /** List available backup files as File objects. */
    suspend fun getAvailableBackups(): List<File> = withContext(Dispatchers.IO) {
        try {
            // Matches names like magisk_modules_backup_yyyy-MM-dd_HH-mm-ss.zip
            val result = Shell.cmd(
                "ls \"$BACKUP_PATH\"/magisk_modules_backup_*-*-*_*-*-*.zip"
            ).exec()
            if (result.isSuccess) {
                result.out.filter { it.isNotBlank() }
                    .map { File(it) }
                    .sortedByDescending { it.name } // newest first
            } else emptyList()
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to list backups")
            emptyList()
        }
    }

    /** Delete a backup file. */
    suspend fun deleteBackup(backupFile: File): Boolean = withContext(Dispatchers.IO) {
        try {
            val result = Shell.cmd("rm -f ${shellQuote(backupFile.absolutePath)}").exec()
            result.isSuccess
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to delete backup")
            false
        }
    }

    // ─── Auto-backup (on-demand, per-module) ────────────────────────

    /**
     * Delete an individual module ZIP from the internal backup directory.
     */
    suspend fun deleteModuleZip(moduleId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val target = "$MODULE_ZIPS_DIR/${moduleId}.zip"
            Shell.cmd("rm -f ${shellQuote(target)}").exec()
            Timber.i("$TAG: Deleted module zip for $moduleId")

            // Also delete from auto-backup directory
            try {
                val autoBackupFile = "$AUTO_BACKUP_PATH/${moduleId}.zip"
                Shell.cmd("rm -f ${shellQuote(autoBackupFile)}").exec()
                Timber.i("$TAG: Deleted module zip from auto-backup for $moduleId")
            } catch (e: Exception) {
                Timber.e(e, "$TAG: Failed to delete module zip from auto-backup")
            }

            true
        } catch (e: Exception) {
            Timber.e(e, "$TAG: Failed to delete module zip for $moduleId")
            false
        }
    }

    /**
     * List modules available in auto-backup directory that are NOT installed.
     * Returns list of module IDs that can be restored from auto-backup.
     */
    suspend fun getMissingModules(): List<String> = withContext(Dispatchers.IO) {
        // Get list of zip files from auto-backup directory
        val autoBackupModules = try {
            val autoBackupResult = Shell.cmd("ls \"$AUTO_BACKUP_PATH\"/*.zip").exec()
            if (autoBackupResult.isSuccess) {
                autoBackupResult.out.filter { it.isNotBlank() }.map { File(it).name.removeSuffix(".zip") }
            } else emptyList<String>()
        } catch (e: Exception) {
            emptyList<String>()
        }

        if (autoBackupModules.isEmpty()) return@withContext emptyList()

        // Get list of installed module IDs
        val installedModules = try {
            Shell.cmd("ls -1 /data/adb/modules 2>/dev/null").exec()
                .out.filter { it.isNotBlank() }.toSet()
        } catch (e: Exception) {
            emptySet()
        }

        // Return modules that are in auto-backup but NOT installed
        autoBackupModules.filter { it !in installedModules }
    }

    /** Restore modules from auto-backup directory for specified module IDs. */
    suspend fun restoreFromAutoBackup(moduleIds: List<String>): List<File> = withContext(Dispatchers.IO) {
        val extractedFiles = mutableListOf<File>()
        // Copy requested modules from auto-backup to cache for installation
        for (moduleId in moduleIds) {
            val sourceFile = "$AUTO_BACKUP_PATH/${moduleId}.zip"
            val targetFile = File(AppContext.cacheDir, "${moduleId}.zip")
            val copyResult = Shell.cmd("cp ${shellQuote(sourceFile)} ${shellQuote(targetFile.absolutePath)}").exec()
            if (copyResult.isSuccess && targetFile.exists()) {
                extractedFiles.add(targetFile)
            }
        }
        extractedFiles
    }
}
