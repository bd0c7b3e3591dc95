package ui.install

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The install screen on the daemon stand-in, opened from the home screen's install button. */
@RunWith(RobolectricTestRunner::class)
class InstallScreenTest {
    private val compose = startRule()
    private val stub = StubRoot()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)
    private val root get() = stub.root

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Before
    fun openInstall() {
        compose.waitUntil(30_000) { shows("30.7:stub") }
        // The button opens install only 3 s after launch (else a wait toast); its label is Install or Update.
        Thread.sleep(3_000)
        val button = (hasText(compose.activity.getString(R.string.install)) or hasText(compose.activity.getString(R.string.update))) and hasClickAction()
        compose.onNode(button).performClick()
        compose.waitUntil(10_000) { shows(compose.activity.getString(R.string.install_action)) }
    }

    @Test
    fun directInstallSucceeds() {
        compose.onNode(hasText(compose.activity.getString(R.string.install_action)) and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(20_000) { shows(compose.activity.getString(R.string.install_done_success)) }
        assertTrue(File(root, "data/adb/magisk/install.log").readText().contains("mode=direct"))
    }

    @Test
    fun pickingNoFileShowsTheCancelSnackbar() {
        compose.onAllNodes(isSelectable())[2].performScrollTo().performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.install_select_file_btn)).performScrollTo().performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertTrue(started != null)
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        compose.waitUntil(10_000) { shows(compose.activity.getString(R.string.install_file_selection_canceled)) }
    }
}
