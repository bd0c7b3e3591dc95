/*
 * Checks that Restore images in the uninstall dialog copies the stock boot backup onto the boot
 * block file under StubRoot's root. The StubRoot rule (order 0) wraps the start rule (order 1), so
 * it is in place before the app starts; the backup is written only after that, then read back for
 * the comparison.
 */
package app.ui.home

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * "Restore images" in the home route's uninstall dialog writes the stock boot image backup back
 * through the daemon stand-in, and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreImagesTest {
    @get:Rule(order = 0)
    val stub = StubRoot()

    @get:Rule(order = 1)
    val rule = startRule()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun restoreImagesReachesTheStandIn() {
        val backup = File(stub.root, "data/adb/magisk/stock_boot.img").apply { parentFile!!.mkdirs(); writeText("ANDROID!stock") }
        val boot = File(stub.root, "dev/block/by-name/boot")
        rule.waitUntil(20_000) { shown("30.7:stub") }
        rule.onNodeWithText("Uninstall").performClick()
        rule.onNodeWithText("Choose how to uninstall").assertExists()
        rule.onNodeWithText("Restore images").performClick()
        // Waiting for the boot file and for the option to vanish together puts the comparison
        // below after both the write and the dialog's close.
        rule.waitUntil(10_000) { boot.exists() && !shown("Restore images") }
        assertEquals(backup.readText(), boot.readText())
    }
}
