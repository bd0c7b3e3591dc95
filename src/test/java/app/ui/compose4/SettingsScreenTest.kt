/*
 * Drives the settings route end to end against a temporary daemon root and a local update server.
 * The rule order matters: StubRoot comes first, then the MockWebServer is served as the update
 * channel, and only then does startRule launch the activity on settings. Each test changes rows
 * through clicks or dialog picks, then checks the result in Config or in the daemon's settings
 * table, read through magisk --sqlite. Several tests then recreate the activity to show the values
 * are read back on start.
 */
package app.ui.compose4

import android.app.KeyguardManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.utils.LocaleSetting
import com.topjohnwu.magisk.serveUpdateChannel
import com.topjohnwu.magisk.startRule
import com.topjohnwu.magisk.tap
import com.topjohnwu.superuser.Shell
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Route "settings", opened by the start's "settings" section; the update channel is a
 * MockWebServer on loopback, set before the start; the daemon stand-in keeps its tables under a
 * temporary MAGISK_STUB_ROOT.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val server = MockWebServer()

    @get:Rule(order = 0)
    val root = StubRoot()

    @get:Rule(order = 1)
    val channel = object : ExternalResource() {
        // Serves the channel before startRule's activity exists; after() closes the server once
        // the test is done.
        override fun before() = serveUpdateChannel(server)

        override fun after() = server.close()
    }

    @get:Rule(order = 2)
    val compose = startRule("settings")

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens the row's dialog and clicks the option only inside it, since the row's summary can
     * show the same text, as Beta and 30 seconds do after the restart below.
     */
    private fun pick(row: String, option: String) {
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.onNode(hasText(option) and hasAnyAncestor(isDialog())).performClick()
    }

    /**
     * Returns the command's output lines; the disable-su test compares them with
     * listOf("value=1").
     */
    private fun sql(q: String) = Shell.cmd("magisk --sqlite \"$q\"").exec().out

    /**
     * Looks in the unmerged tree for a toggleable node whose parent also holds the label's text,
     * so this row's switch is told apart from other rows' switches.
     */
    private fun switchOf(label: String) =
        compose.onNode(isToggleable() and hasParent(hasAnyDescendant(hasText(label))), useUnmergedTree = true)

    @Test
    fun appAndSuperuserSettingsAreStoredAndShownAfterRestart() {
        waitFor("Update channel")
        // Recorded first because the click inverts whatever value the setting started with.
        val checkUpdate = Config.checkUpdate
        compose.onNodeWithText("Check updates").performScrollTo().performClick()
        compose.onNodeWithText("DNS over HTTPS").performScrollTo().performClick()
        compose.onNodeWithText("Randomize package name").performScrollTo().performClick()
        pick("Update channel", "Beta")
        pick("Automatic response", "Deny")
        pick("Request timeout", "30 seconds")
        pick("Multiuser mode", "User independent")
        pick("Mount namespace mode", "Isolated namespace")
        compose.onNodeWithText("Tapjacking protection").performScrollTo().performClick()
        pick("Superuser notification", "None")
        compose.onNodeWithText("Restrict root capabilities").performScrollTo().performClick()
        pick("Superuser access", "ADB only")
        compose.waitForIdle()
        assertEquals(Config.Value.BETA_CHANNEL, Config.updateChannel)
        assertEquals(!checkUpdate, Config.checkUpdate)
        assertEquals(listOf(true, false), listOf(Config.doh, Config.randName))
        // The picks are stored as numbers: Deny as 1, 30 seconds as 30, User independent and
        // Isolated namespace as 2, None as 0, ADB only as 2.
        assertEquals(listOf(1, 30, 2, 2, 0, 2),
            listOf(Config.suAutoResponse, Config.suDefaultTimeout, Config.suMultiuserMode, Config.suMntNamespaceMode, Config.suNotification, Config.rootMode))
        assertEquals(listOf(false, true), listOf(Config.suTapjack, Config.suRestrict))

        // Recreating the activity checks that the chosen options are read back and shown as row
        // summaries.
        compose.activityRule.scenario.recreate()
        waitFor("Update channel")
        compose.onNode(hasText("Beta")).performScrollTo().assertExists()
        compose.onNode(hasText("30 seconds")).performScrollTo().assertExists()
    }

    @Test
    fun lastLanguageOfTheListAndDarkModeAreStored() {
        waitFor("Select language")
        compose.onNodeWithText("Select language").performScrollTo().performClick()
        // The list's names and tags share positions, so picking the last name must store the last
        // tag.
        val last = LocaleSetting.available.names.last()
        // The last language lies below the dialog's first screen, so the dialog's own scrollable
        // list is scrolled.
        compose.onNode(hasScrollAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText(last))
        compose.onNode(hasText(last) and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
        assertEquals(LocaleSetting.available.tags.last(), Config.locale)
        pick("Theme mode", "Always dark")
        compose.waitForIdle()
        assertEquals(1, Config.darkTheme)
    }

    @Test
    fun checkUpdatesOffKeepsHomeFromChecking() {
        waitFor("Check updates")
        compose.onNodeWithText("Check updates").performScrollTo().performClick()
        compose.waitForIdle()
        assertFalse(Config.checkUpdate)
        compose.tap(hasContentDescription("Home"))
        waitFor("Superuser")
        // takeRequest gives null when nothing arrives within 3 seconds, so home made no update
        // request.
        assertNull(server.takeRequest(3, TimeUnit.SECONDS))
    }

    @Test
    fun disablingSuAsksThenAutoGrantsAndLocksAutoResponse() {
        waitFor("Disable su")
        compose.onNodeWithText("Disable su").performScrollTo().performClick()
        compose.onNode(hasText("Confirm") and hasAnyAncestor(isDialog())).performClick()
        // The daemon's table is polled through the shell until sulist_auto_grant reads back as
        // value=1.
        compose.waitUntil(10_000) { sql("SELECT value FROM settings WHERE key='sulist_auto_grant'") == listOf("value=1") }
        assertEquals(3, Config.suAutoResponse)
        compose.onNode(hasText("Automatic response") and hasText("Grant")).assertIsNotEnabled()
        compose.onNode(hasText("Disable su")).assertIsNotEnabled()
    }

    @Test
    fun suListOnLocksAutoResponseAndShowsSuDisableOn() {
        // Written straight to the daemon's table before the recreate, so the screen finds the SU
        // list on when it starts again.
        sql("REPLACE INTO settings (key,value) VALUES('sulist',1)")
        compose.activityRule.scenario.recreate()
        waitFor("Automatic response is not available while the SU list is on")
        compose.onNodeWithText("Automatic response").assertIsNotEnabled()
        switchOf("Disable su").assertIsOn()
        compose.onNode(hasText("Disable su") and hasText("Apps on the SU list get root without a prompt while su is disabled")).assertExists()
    }

    @Test
    fun authenticationIsChosenOnlyOnASecureDevice() {
        waitFor("No authentication method is configured on the device")
        // With no secure lock screen, the row stays disabled.
        compose.onNodeWithText("User authentication").performScrollTo().assertIsNotEnabled()
        // The recreate after marking the keyguard secure lets the screen read the new state.
        shadowOf(AppContext.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        compose.activityRule.scenario.recreate()
        pick("User authentication", "System")
        compose.waitForIdle()
        assertEquals(1, Config.suBiometric)
    }
}
