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
import io.github.x0eg0.magisk.R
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
    val envCheck = envCheck(1)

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
        rule.waitUntil(5_000) { !shown(rule.activity.getString(R.string.flash_status_success)) && !shown("Additional setup required") }
        assertEquals("system", reboots.readLines().last())
    }
}

/** The environment check's result [result] for this session, as the home route's dialogs read it. */
fun envCheck(result: Int) = object : ExternalResource() {
    override fun before() {
        AppState.envCheckResult.intValue = result
        AppState.sessionFlag.set(true)
    }

    override fun after() {
        AppState.envCheckResult.intValue = 0
        AppState.sessionFlag.set(false)
    }
}

/** With the check reporting that a reinstall is needed, the reflash-required dialog's button opens install. */
@RunWith(RobolectricTestRunner::class)
class ReflashRequiredTest {
    @get:Rule(order = 0)
    val envCheck = envCheck(2)

    @get:Rule(order = 1)
    val rule = startRule()

    @Test
    fun reflashButtonOpensInstall() {
        val retry = hasText(rule.activity.getString(R.string.action_retry)) and hasAnyAncestor(isDialog())
        rule.waitUntil(20_000) { rule.onAllNodes(retry).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(retry).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(rule.activity.getString(R.string.install_next))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
    }
}
