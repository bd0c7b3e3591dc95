package app.ui.components

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.MagiskTheme
import com.topjohnwu.magisk.core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The reboot menu, composed directly (it opens from the top bar's reboot action on the home
 * route). Picking a mode runs the countdown and then `reboot recovery`, which the stand-in
 * (stubs/bin/reboot) records in /data/adb/.stub_reboot_log.
 */
@RunWith(RobolectricTestRunner::class)
class RebootMenuTest {
    @get:Rule
    val compose = createComposeRule()

    private val log = File("/data/adb/.stub_reboot_log")

    @Test
    fun rebootToRecoveryReachesTheStandIn() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
        val before = if (log.exists()) log.readLines().size else 0
        var dismissed = false
        compose.setContent {
            MagiskTheme(false, false) { RebootMenu(onDismiss = { dismissed = true }) }
        }
        compose.onNodeWithText("Reboot to recovery").performClick()
        // The pick starts the countdown on the next composition; it waits 31 x 100 ms on the
        // composition's clock.
        compose.waitForIdle()
        compose.onNodeWithText("Rebooting in", substring = true).assertExists()
        compose.mainClock.advanceTimeBy(4_000)
        compose.waitUntil(10_000) { dismissed }
        val lines = log.readLines()
        assertEquals(before + 1, lines.size)
        assertTrue(lines.last() == "recovery")
    }
}
