package app.ui.compose4

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.utils.LocaleSetting
import com.topjohnwu.magisk.serveUpdateChannel
import com.topjohnwu.magisk.startRule
import com.topjohnwu.magisk.tap
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * Route "settings", opened by the start's "settings" section; the update channel is a
 * MockWebServer on loopback, set before the start.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val server = MockWebServer()

    @get:Rule(order = 0)
    val channel = object : ExternalResource() {
        override fun before() = serveUpdateChannel(server)

        override fun after() = server.close()
    }

    @get:Rule(order = 1)
    val compose = startRule("settings")

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun appAndSuperuserSettingsAreStoredAndShownAfterRestart() {
        waitFor("Update channel")
        val checkUpdate = Config.checkUpdate
        compose.onNodeWithText("Check updates").performScrollTo().performClick()
        compose.onNodeWithText("DNS over HTTPS").performScrollTo().performClick()
        compose.onNodeWithText("Randomize package name").performScrollTo().performClick()
        compose.onNodeWithText("Update channel").performScrollTo().performClick()
        compose.onNodeWithText("Beta").performClick()
        compose.onNodeWithText("Request timeout").performScrollTo().performClick()
        compose.onNodeWithText("30 seconds").performClick()
        compose.waitForIdle()
        assertEquals(Config.Value.BETA_CHANNEL, Config.updateChannel)
        assertEquals(30, Config.suDefaultTimeout)
        assertEquals(!checkUpdate, Config.checkUpdate)
        assertEquals(listOf(true, false), listOf(Config.doh, Config.randName))

        compose.activityRule.scenario.recreate()
        waitFor("Update channel")
        compose.onNode(hasText("Beta")).performScrollTo().assertExists()
        compose.onNode(hasText("30 seconds")).performScrollTo().assertExists()
    }

    @Test
    fun lastLanguageOfTheListCanBeChosen() {
        waitFor("Select language")
        compose.onNodeWithText("Select language").performScrollTo().performClick()
        val last = LocaleSetting.available.names.last()
        compose.onNode(hasScrollAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText(last))
        compose.onNode(hasText(last) and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
        assertEquals(LocaleSetting.available.tags.last(), Config.locale)
    }

    @Test
    fun checkUpdatesOffKeepsHomeFromChecking() {
        waitFor("Check updates")
        compose.onNodeWithText("Check updates").performScrollTo().performClick()
        compose.waitForIdle()
        assertFalse(Config.checkUpdate)
        compose.tap(hasContentDescription("Home"))
        waitFor("Superuser")
        assertNull(server.takeRequest(3, TimeUnit.SECONDS))
    }
}
