package app.ui.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * With the environment check reporting that a fix is needed, the home route shows the env-fix
 * dialog; Install runs `magisk --install fixenv` at the stand-in, and after the countdown the
 * dialog closes and the device reboots (recorded by the reboot stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class EnvFixTest {
    @get:Rule(order = 0)
    val stub = StubRoot()

    @get:Rule(order = 1)
    val envCheck = object : ExternalResource() {
        override fun before() {
            AppState.envCheckResult.intValue = 1
            AppState.sessionFlag.set(true)
        }

        override fun after() {
            AppState.envCheckResult.intValue = 0
            AppState.sessionFlag.set(false)
        }
    }

    @get:Rule(order = 2)
    val rule = startRule()

    private fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())
    private fun shown(text: String) = rule.onAllNodes(inDialog(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun envFixRunsTheStandInAndCloses() {
        rule.waitUntil(20_000) { shown("Additional setup required") }
        rule.onNode(inDialog("Install")).performClick()
        val log = File(stub.root, "data/adb/magisk/install.log")
        rule.waitUntil(10_000) { log.exists() }
        assertTrue(log.readText().contains("mode=fixenv"))
        // the fix's result comes back on the main thread; the reboot countdown runs on the test clock
        val reboots = File(stub.root, "data/adb/.stub_reboot_log")
        repeat(60) {
            if (!reboots.exists()) {
                Thread.sleep(250)
                rule.mainClock.advanceTimeBy(500)
            }
        }
        rule.waitUntil(5_000) { !shown("Installation complete") && !shown("Additional setup required") }
        assertEquals("system", reboots.readLines().last())
    }
}
