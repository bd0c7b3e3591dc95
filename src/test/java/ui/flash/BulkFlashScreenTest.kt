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
 * Bulk install of zips made here through the daemon stand-in, with the device folders under a
 * temporary stand-in root. Composes BulkFlashScreen directly with its own NavController until
 * route bulk_flash is joined in MagiskApp.
 */
@RunWith(RobolectricTestRunner::class)
class BulkFlashScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val stub = StubRoot()
    private val root get() = stub.root

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
    }


    private fun zip(name: String, vararg entries: Pair<String, String>): File {
        val file = File(root, "$name.zip")
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (entry, text) ->
                out.putNextEntry(ZipEntry(entry))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
        return file
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun twoGoodZipsAndOneBadEndPartial() {
        val good1 = zip("good1", "module.prop" to "id=zz_bulk_one\nname=Bulk One\nversion=1\n")
        val bad = zip("bad", "readme.txt" to "not a module")
        val good2 = zip("good2", "module.prop" to "id=zz_bulk_two\nname=Bulk Two\nversion=1\n")
        pendingModules = listOf(Uri.fromFile(good1), Uri.fromFile(bad), Uri.fromFile(good2))
        compose.setContent { BulkFlashScreen(rememberNavController()) }
        compose.waitUntil(30_000) { shows(AppContext.getString(R.string.bulk_flash_partial)) }
        assertTrue(shows("✓ good1.zip"))
        assertTrue(shows("✗ bad.zip"))
        assertTrue(shows("✓ good2.zip"))
        assertTrue(File(root, "data/adb/modules/zz_bulk_one/module.prop").isFile)
        assertTrue(File(root, "data/adb/modules/zz_bulk_two/module.prop").isFile)
    }
}
