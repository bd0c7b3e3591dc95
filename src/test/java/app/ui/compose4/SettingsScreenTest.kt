package app.ui.compose4

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "settings", opened by the start's "settings" section. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = startRule("settings")

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun appAndSuperuserSettingsAreStoredAndShownAfterRestart() {
        waitFor("Update channel")
        val checkUpdate = Config.checkUpdate
        compose.onNodeWithText("Check updates").performScrollTo().performClick()
        compose.onNodeWithText("DNS over HTTPS").performScrollTo().performClick()
        compose.onNodeWithText("Update channel").performScrollTo().performClick()
        compose.onNodeWithText("Beta").performClick()
        compose.onNodeWithText("Request timeout").performScrollTo().performClick()
        compose.onNodeWithText("30 seconds").performClick()
        compose.waitForIdle()
        assertEquals(Config.Value.BETA_CHANNEL, Config.updateChannel)
        assertEquals(30, Config.suDefaultTimeout)
        assertEquals(!checkUpdate, Config.checkUpdate)
        assertEquals(true, Config.doh)

        compose.activityRule.scenario.recreate()
        waitFor("Update channel")
        compose.onNode(hasText("Beta")).performScrollTo().assertExists()
        compose.onNode(hasText("30 seconds")).performScrollTo().assertExists()
    }
}
