package app.ui.module

import java.util.Properties
import java.util.zip.ZipFile

/**
 * Reads what the install confirm sheet shows from a module zip's module.prop.
 */
object ModuleReviewData {
    /**
     * Returns the module's name, version, author and description, with [large] passed back as the
     * second value. Throws when the file is no zip or holds no module.prop.
     */
    @JvmStatic
    fun inspectModuleZip(path: String, large: Boolean): Pair<ModuleDisplayInfo, Boolean> {
        val props = Properties()
        ZipFile(path).use { zip ->
            val entry = zip.getEntry("module.prop") ?: throw IllegalArgumentException("no module.prop")
            zip.getInputStream(entry).reader().use { props.load(it) }
        }
        val info = ModuleDisplayInfo(
            props.getProperty("name", props.getProperty("id", "")),
            props.getProperty("version", ""),
            props.getProperty("author", ""),
            props.getProperty("description", "")
        )
        return Pair(info, large)
    }
}
