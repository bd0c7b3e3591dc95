package ui.flash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.ui.MainActivityCompose
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The flash screen installing module zips made here through the daemon stand-in (device folders
 * under a temporary stand-in root), reached as the app does: section "modules", the speed dial's
 * Install, the picker's answer (given here), the confirm sheet's Install -> flash/flash?uri=pending;
 * after success its reboot button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: all speed-dial actions fit
class FlashScreenTest {
    private val compose = startRule("modules")
    private val stub = StubRoot()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)
    private val root get() = stub.root

    private fun zip(vararg entries: Pair<String, String>): File {
        val file = File.createTempFile("module", ".zip", root)
        writeZip(file.outputStream(), *entries)
        return file
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int) = compose.activity.getString(id)

    private fun flash(file: File) {
        compose.tap(hasContentDescription("Actions"))
        // the speed dial's Install (the list header has one too)
        compose.onAllNodes(hasContentDescription(string(R.string.install)) and hasClickAction()).onLast().performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        compose.tap(hasText(string(R.string.install)) and hasAnyAncestor(isDialog()))
    }

    @Test
    fun flashingAModuleZipInstallsItAndShowsItsOutput() {
        flash(zip("module.prop" to "id=zz_flash_test\nname=Flash Test\nversion=1\n", "service.sh" to "#!/bin/sh\n"))
        compose.waitUntil(20_000) { shows(string(R.string.flash_status_success)) }
        assertTrue(shows("- Installing Flash Test"))
        assertTrue(File(root, "data/adb/modules/zz_flash_test/module.prop").isFile)
        assertTrue(File(root, "data/adb/modules_update/zz_flash_test/service.sh").isFile)
        // The reboot button's label (RebootButtonContent) counts down, then the device reboots.
        compose.tap(hasText(string(R.string.action_reboot)))
        compose.waitUntil(5_000) { (1..4).any { shows(compose.activity.getString(R.string.flash_reboot_countdown, it)) } }
        compose.waitUntil(20_000) { File(root, "data/adb/.stub_reboot_log").isFile }
    }

    @Test
    fun aZipWithoutModulePropFails() {
        flash(zip("readme.txt" to "not a module"))
        compose.waitUntil(20_000) { shows(string(R.string.flash_status_failed)) }
        assertTrue(shows("! This zip is not a module (no valid id in module.prop)"))
    }
}

/**
 * A module's action run as the module action widget and shortcuts start it (section flash_action
 * with action_uri): route flash/action runs the module's action.sh through the daemon stand-in and
 * the screen is titled and ends as the status card (ComposeScreenLambda kind 2) gives it.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleActionFlashTest {
    private val stub = StubRoot()
    private val compose = AndroidComposeTestRule(ActivityScenarioRule<MainActivityCompose>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)
            .putExtra("section", "flash_action").putExtra("action_uri", "/data/adb/modules/zz_action_test/action.sh")
    )) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(object : ExternalResource() {
        override fun before() {
            File(stub.root, "data/adb/modules/zz_action_test").apply { mkdirs() }.resolve("action.sh").writeText("echo '- action ran'\n")
        }
    }).around(compose)

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aModuleActionRunsItsScriptAndEndsWithTheStatusCard() {
        compose.waitUntil(20_000) { shows(compose.activity.getString(R.string.flash_status_success)) }
        assertTrue(shows(compose.activity.getString(R.string.module_action)))
        assertTrue(shows("- Running action: zz_action_test"))
        assertTrue(shows("- action ran"))
    }
}
