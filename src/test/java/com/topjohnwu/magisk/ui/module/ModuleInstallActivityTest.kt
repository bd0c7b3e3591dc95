/*
 * Writes a module zip under the per-test root, opens ModuleInstallActivity on it, confirms the
 * install and checks the success screen, the module folder under the root and that Close finishes
 * the activity. The compose rule is empty because ActivityScenario starts the activity; the rule
 * only finds and taps its nodes.
 */
package com.topjohnwu.magisk.ui.module

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.AppContext
import io.github.x0eg0.magisk.R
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
 * A module zip made here, handed to ModuleInstallActivity as another app would (ACTION_VIEW), is
 * installed through the daemon stand-in under a temporary stand-in root.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleInstallActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val stub = StubRoot()
    /**
     * Read through a getter because StubRoot sets root only when its rule starts.
     */
    private val root get() = stub.root

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
    }


    /**
     * True when at least one node has exactly this text.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun installsAZipHandedToIt() {
        val zip = File(root, "handed.zip")
        // The description here is the text the confirm screen is checked for below.
        writeZip(zip.outputStream(), "module.prop" to "id=zz_handed\nname=Handed Module\nversion=1.0\nauthor=tester\ndescription=Handed over\n")
        // An explicit class on an ACTION_VIEW intent with the zip as file data and the zip MIME
        // type.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(zip), "application/zip")
            .setClass(ApplicationProvider.getApplicationContext(), ModuleInstallActivity::class.java)
        ActivityScenario.launch<ModuleInstallActivity>(intent).use {
            // Labels come from the app's resources, so the test follows whatever the strings say.
            val install = AppContext.getString(R.string.module_install_button)
            compose.waitUntil(30_000) { shows(install) }
            // the confirm content's description (ModuleDetailsBody)
            assertTrue(shows("Handed over"))
            compose.onNode(hasText(install)).performClick()
            compose.waitUntil(20_000) { shows(AppContext.getString(R.string.module_install_success)) }
            assertTrue(shows(AppContext.getString(R.string.action_reboot)))
            // The module lands in data/adb/modules/<id> under the root, the id taken from
            // module.prop.
            assertTrue(File(root, "data/adb/modules/zz_handed/module.prop").isFile)
            // Close ends the activity (DelegatingFunction 10)
            var activity: ModuleInstallActivity? = null
            // A reference kept so the wait below can poll isFinishing after the click.
            it.onActivity { a -> activity = a }
            compose.onNode(hasText(AppContext.getString(R.string.action_close))).performClick()
            compose.waitUntil(10_000) { activity!!.isFinishing }
        }
    }
}
