package app.ui.components

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The reboot menu reached the way a user does: the app starts on home, the top bar's reboot
 * action opens the menu, the pick runs the countdown and ends in `reboot recovery` at the
 * stand-in (stubs/bin/reboot), which records it in /data/adb/.stub_reboot_log.
 */
@RunWith(RobolectricTestRunner::class)
class TopBarRebootTest {
    @get:Rule
    val rule = startRule()

    private val log = File("/data/adb/.stub_reboot_log")

    private fun lines() = if (log.exists()) log.readLines() else emptyList()

    @Test
    fun topBarRebootActionReachesTheStandIn() {
        rule.waitUntil(20_000) { rule.onAllNodesWithText("30.7:stub").fetchSemanticsNodes().isNotEmpty() }
        val before = lines().size
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Reboot")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Reboot").performClick()
        rule.onNodeWithText("Reboot to recovery").performClick()
        rule.waitForIdle()
        // the countdown waits 31 x 100 ms on the composition's clock
        rule.onNodeWithText("Rebooting in", substring = true).assertExists()
        rule.mainClock.advanceTimeBy(4_000)
        rule.waitUntil(10_000) { lines().size == before + 1 }
        assertEquals("recovery", lines().last())
        rule.onNodeWithText("Rebooting in", substring = true).assertDoesNotExist()
    }
}
