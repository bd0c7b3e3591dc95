/*
 * Drives the install screen from the home screen's install button, over the files under a StubRoot
 * root. openInstall runs before each test and opens the options card. next() moves to the method
 * card. start() taps the chosen action. Results are read back from install.log under that root,
 * from the Downloads folder, or from the status and snackbar texts.
 */
package ui.install

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.core.Config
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

/**
 * The install screen on the daemon stand-in, opened from the home screen's install button: its
 * options card's Next stores the options and opens the method card, and the start button installs
 * or patches.
 */
@RunWith(RobolectricTestRunner::class)
class InstallScreenTest {
    private val compose = startRule()
    private val stub = StubRoot()

    /**
     * StubRoot is the outer rule, so its root is set up before compose starts the activity and is
     * torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)
    private val root get() = stub.root

    private fun string(id: Int) = compose.activity.getString(id)
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Reads the log that the install writes under the root; readText throws if the file was never
     * written.
     */
    private fun installLog() = File(root, "data/adb/magisk/install.log").readText()
    /**
     * onNode needs exactly one clickable node with this label. performScrollTo brings the button
     * into view before the click.
     */
    private fun start(label: Int) = compose.onNode(hasText(string(label)) and hasClickAction()).performScrollTo().performClick()

    @Before
    fun openInstall() {
        // Waits until the home screen shows 30.7:stub, before any button is touched.
        compose.waitUntil(30_000) { shows("30.7:stub") }
        // The button opens install only 3 s after launch (else a wait toast); its label is Install or Update.
        Thread.sleep(3_000)
        // Either label is accepted, so the test holds whether the home screen offers Install or
        // Update.
        val button = (hasText(string(R.string.install)) or hasText(string(R.string.update))) and hasClickAction()
        compose.onNode(button).performClick()
        compose.waitUntil(10_000) { shows(string(R.string.install_next)) }
    }

    private fun next() {
        compose.onNodeWithText(string(R.string.install_next)).performClick()
        // The install_action text shows up only once the method card is open, so this wait marks
        // the end of the step.
        compose.waitUntil(10_000) { shows(string(R.string.install_action)) }
    }

    @Test
    fun directInstallRunsWithTheOptions() {
        // the switch started from the stored option; Next stores the flipped one
        val keepVerity = !Config.keepVerity
        // keepVerity is read before the click, so it already holds the flipped value that Next
        // should store. For example, a stored false must show as KEEPVERITY=true in the log.
        compose.onAllNodes(isToggleable())[0].performClick()
        next()
        start(R.string.install_action)
        compose.waitUntil(20_000) { shows(string(R.string.install_done_success)) }
        assertTrue(installLog().contains("mode=direct KEEPVERITY=$keepVerity"))
    }

    @Test
    fun inactiveSlotInstallsAfterItsConfirm() {
        next()
        // The second selectable method is picked. Starting it raises a confirm dialog, and its OK
        // is matched inside the dialog only.
        compose.onAllNodes(isSelectable())[1].performScrollTo().performClick()
        start(R.string.install_action)
        compose.onNode(hasText(string(android.R.string.ok)) and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(20_000) { shows(string(R.string.install_done_success)) }
        assertTrue(installLog().contains("mode=slot"))
    }

    @Test
    fun pickedImageIsPatched() {
        // The image starts with the ANDROID! boot header followed by 64 bytes of filler.
        val image = File(root, "boot.img").apply { writeBytes("ANDROID!".toByteArray() + ByteArray(64) { 1 }) }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Downloads is listed before the patch, so the set difference afterwards holds only the
        // patched file.
        val before = downloads.listFiles().orEmpty().toSet()
        next()
        compose.onAllNodes(isSelectable())[2].performScrollTo().performClick()
        start(R.string.install_select_file_btn)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        compose.waitUntil(20_000) { shows(string(R.string.patch_done_success)) }
        // single() fails if the patch added no file or more than one, and the one added must be
        // named patched_boot_.
        assertTrue((downloads.listFiles().orEmpty().toSet() - before).single().name.startsWith("patched_boot_"))
    }

    @Test
    fun pickingNoFileShowsTheCancelSnackbar() {
        next()
        compose.onAllNodes(isSelectable())[2].performScrollTo().performClick()
        start(R.string.install_select_file_btn)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertTrue(started != null)
        // A canceled result with no data Intent is the path that should raise the cancel snackbar.
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        compose.waitUntil(10_000) { shows(string(R.string.install_file_selection_canceled)) }
    }
}
