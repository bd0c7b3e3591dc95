package com.topjohnwu.magisk.core.model.module

import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.superuser.nio.ExtendedFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An installed module: the folder /data/adb/modules/<id>, read through the root file system.
 * Its module.prop gives the fields; the flag files `disable`, `remove` and `update`, the
 * `webroot`, `zygisk` and `riru` folders and `action.sh` give the states.
 */
class LocalModule(val base: ExtendedFile) {

    var id: String = base.name
        private set
    var name: String = base.name
        private set
    var version: String = ""
        private set
    var versionCode: Int = -1
        private set
    var author: String = ""
        private set
    var description: String = ""
        private set
    var updateJson: String = ""
        private set
    var banner: String = ""
        private set

    var updateInfo: OnlineModule? = null
        private set

    private val disableFile = base.getChildFile("disable")
    private val removeFile = base.getChildFile("remove")
    private val updateFile = base.getChildFile("update")

    init {
        runCatching { base.getChildFile("module.prop").newInputStream().bufferedReader().readLines() }
            .getOrDefault(emptyList())
            .forEach { line ->
                val key = line.substringBefore('=', "").trim()
                val value = line.substringAfter('=', "").trim()
                when (key) {
                    "id" -> if (value.isNotEmpty()) id = value
                    "name" -> if (value.isNotEmpty()) name = value
                    "version" -> version = value
                    "versionCode" -> versionCode = value.toIntOrNull() ?: -1
                    "author" -> author = value
                    "description" -> description = value
                    "updateJson" -> updateJson = value
                    "banner" -> banner = value
                }
            }
    }

    /** Writing false creates the `disable` flag, true deletes it. */
    var enable: Boolean
        get() = !disableFile.exists()
        set(value) {
            if (value) disableFile.delete() else disableFile.createNewFile()
        }

    /** Writing true creates the `remove` flag, false deletes it. */
    var remove: Boolean
        get() = removeFile.exists()
        set(value) {
            if (value) removeFile.createNewFile() else removeFile.delete()
        }

    val updated: Boolean get() = updateFile.exists()
    val hasWebUI: Boolean get() = base.getChildFile("webroot").isDirectory
    val hasAction: Boolean get() = base.getChildFile("action.sh").isFile
    val isZygisk: Boolean get() = base.getChildFile("zygisk").isDirectory
    val isRiru: Boolean get() = base.getChildFile("riru").isDirectory

    /** True when the fetched update has a higher versionCode. */
    val outdated: Boolean get() = (updateInfo?.versionCode ?: -1) > versionCode

    /** Loads [updateInfo] from the module's updateJson URL; nothing happens without one. */
    suspend fun fetch() {
        if (updateJson.isEmpty()) return
        updateInfo = ServiceLocator.networkService.fetchModuleJson(updateJson)
    }

    companion object {
        const val PATH = "/data/adb/modules"

        /** Ids of the modules installed or updated since the last boot (`update` flag). */
        val newlyInstalledIds: MutableSet<String> = mutableSetOf()

        suspend fun installed(): List<LocalModule> = withContext(Dispatchers.IO) {
            val root = ExtendedFile(PATH)
            val modules = (root.list() ?: emptyArray())
                .map { root.getChildFile(it) }
                .filter { it.isDirectory && !it.name.startsWith(".") }
                .map { LocalModule(it) }
                .sortedBy { it.name.lowercase() }
            newlyInstalledIds.clear()
            modules.filter { it.updated }.mapTo(newlyInstalledIds) { it.id }
            modules
        }
    }
}
