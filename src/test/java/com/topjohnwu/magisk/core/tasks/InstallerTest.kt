/*
 * Drives the MagiskInstaller tasks and BulkFlashZip against files made under the per-test root
 * that StubRoot provides. Patch tests write an image under that root and find the patched result
 * as the one new file in Downloads. Direct and second-slot installs are checked through the
 * install.log written under the root, and bulk install through per-zip results, progress names and
 * the installed module folder.
 */
package com.topjohnwu.magisk.core.tasks

import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The install tasks on the boot-image tool and daemon stand-ins, with the device folders under a
 * temporary stand-in root.
 */
@RunWith(RobolectricTestRunner::class)
class InstallerTest {
    @get:Rule
    val stub = StubRoot()
    /**
     * A getter, not a stored value, because StubRoot sets root only when the rule starts, after
     * this class is built.
     */
    private val root get() = stub.root

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        // Config keeps its values across tests, so the true set by the patch test is undone here.
        Config.keepVerity = false
    }

    /**
     * orEmpty gives an empty list when the folder does not exist yet.
     */
    private fun downloads() =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty().toList()

    @Test
    fun patchingABootImageWritesThePatchedFile() {
        // Starts with the boot image magic "ANDROID!" followed by 64 bytes of 1.
        val image = File(root, "boot.img").apply { writeBytes("ANDROID!".toByteArray() + ByteArray(64) { 1 }) }
        // Snapshot taken first, so the set difference afterwards yields exactly the file the patch
        // wrote.
        val before = downloads().toSet()
        val console = mutableListOf<String>()
        Config.keepVerity = true
        val ok = runBlocking { MagiskInstaller.Patch(Uri.fromFile(image), console, mutableListOf()).exec() }
        // The console is the failure message, so a failing patch prints its log.
        assertTrue(console.joinToString("\n"), ok)
        val out = (downloads() - before).single()
        assertTrue(out.name.startsWith("patched_boot_"))
        // With keepVerity on, the patched output contains the text KEEPVERITY=true.
        assertTrue(String(out.readBytes()).contains("KEEPVERITY=true"))
        // The console reports the output path.
        assertTrue(console.any { it.contains(out.path) })
    }

    @Test
    fun anImageTheToolRejectsFailsWithItsLog() {
        val image = File(root, "junk.img").apply { writeText("not a boot image") }
        val console = mutableListOf<String>()
        val ok = runBlocking { MagiskInstaller.Patch(Uri.fromFile(image), console, mutableListOf()).exec() }
        assertFalse(ok)
        assertTrue(console.contains("! Unsupported/Unknown image format"))
    }

    @Test
    fun directAndInactiveSlotInstallRunThroughTheDaemon() {
        val console = mutableListOf<String>()
        assertTrue(runBlocking { MagiskInstaller.Direct(console, mutableListOf()).exec() })
        assertTrue(runBlocking { MagiskInstaller.SecondSlot(console, mutableListOf()).exec() })
        val log = File(root, "data/adb/magisk/install.log").readLines()
        // Each log line's mode= value up to the next space, in call order: direct first, then
        // slot.
        assertEquals(listOf("direct", "slot"), log.map { it.substringAfter("mode=").substringBefore(' ') })
        assertTrue(console.contains("- All done!"))
    }

    /**
     * With a null prop the zip holds only readme.txt and no module.prop, the case the install
     * rejects.
     */
    private fun zip(name: String, prop: String?): Uri {
        val file = File(root, name)
        writeZip(file.outputStream(), (if (prop != null) "module.prop" else "readme.txt") to (prop ?: "none"))
        return Uri.fromFile(file)
    }

    @Test
    fun bulkInstallReportsEachZip() {
        val uris = listOf(
            zip("a.zip", "id=zz_bulk_a\nname=A\n"),
            zip("b.zip", null),
            zip("c.zip", "id=zz_bulk_c\nname=C\n"),
        )
        val progress = mutableListOf<String>()
        val results = runBlocking {
            // The callback's third argument is the zip's name; it is called once per zip in list
            // order.
            BulkFlashZip(uris, mutableListOf(), mutableListOf()) { _, _, name -> progress.add(name) }.exec()
        }
        // The zip without module.prop fails, yet the one after it still installs.
        assertEquals(listOf(true, false, true), results.map { it.success })
        assertEquals(listOf("a.zip", "b.zip", "c.zip"), progress)
        assertTrue(File(root, "data/adb/modules/zz_bulk_c/module.prop").isFile)
    }
}
