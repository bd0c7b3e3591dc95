package ui.flash

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.AppContext
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertTrue
import org.junit.Before
import com.topjohnwu.magisk.StubRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The flash screen installing module zips made here through the daemon stand-in, with the device
 * folders under a temporary stand-in root. Composes FlashScreen directly with its own NavController
 * until route flash/{action}?uri={uri} is joined in MagiskApp.
 */
@RunWith(RobolectricTestRunner::class)
class FlashScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val stub = StubRoot()
    private val root get() = stub.root

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
    }


    private fun zip(vararg entries: Pair<String, String>): File {
        val file = File.createTempFile("module", ".zip", root)
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int) = AppContext.getString(id)

    @Test
    fun flashingAModuleZipInstallsItAndShowsItsOutput() {
        val file = zip("module.prop" to "id=zz_flash_test\nname=Flash Test\nversion=1\n", "service.sh" to "#!/bin/sh\n")
        compose.setContent { FlashScreen(rememberNavController(), "flash", Uri.fromFile(file)) }
        compose.waitUntil(20_000) { shows(string(R.string.flash_status_success)) }
        assertTrue(shows("- Installing Flash Test"))
        assertTrue(File(root, "data/adb/modules/zz_flash_test/module.prop").isFile)
        assertTrue(File(root, "data/adb/modules_update/zz_flash_test/service.sh").isFile)
    }

    @Test
    fun aZipWithoutModulePropFails() {
        val file = zip("readme.txt" to "not a module")
        compose.setContent { FlashScreen(rememberNavController(), "flash", Uri.fromFile(file)) }
        compose.waitUntil(20_000) { shows(string(R.string.flash_status_failed)) }
        assertTrue(shows("! This zip is not a module (no valid id in module.prop)"))
    }
}
