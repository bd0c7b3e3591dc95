package com.topjohnwu.magisk

import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import org.junit.rules.ExternalResource
import java.io.File
import java.io.OutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A fresh folder that the device stand-ins take as the device root, for one test. The module zips
 * that installs store meanwhile outside it (ModuleBackupManager's store and its auto-backup copies)
 * are removed after.
 */
class StubRoot : ExternalResource() {
    lateinit var root: File
    private var storedBefore = emptySet<File>()

    private fun stored() = listOf(File("/data/adb/modules_zips"), backupFolder("AUTO_BACKUP_PATH"))
        .flatMap { it.listFiles().orEmpty().toList() }.toSet()

    override fun before() {
        root = Files.createTempDirectory("stubroot").toFile()
        System.setProperty("magisk.stub.root", root.path)
        storedBefore = stored()
    }

    override fun after() {
        System.clearProperty("magisk.stub.root")
        root.deleteRecursively()
        (stored() - storedBefore).forEach { it.delete() }
    }
}

/** ModuleBackupManager's folder [field] (fixed, under external storage, when the manager is first used). */
fun backupFolder(field: String) =
    File(ModuleBackupManager::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null) as String)

/** Writes a zip of [entries] (name to text) to [out], as the tests hand modules to the app. */
fun writeZip(out: OutputStream, vararg entries: Pair<String, String>) = ZipOutputStream(out).use { zip ->
    entries.forEach { (name, text) ->
        zip.putNextEntry(ZipEntry(name))
        zip.write(text.toByteArray())
        zip.closeEntry()
    }
}
