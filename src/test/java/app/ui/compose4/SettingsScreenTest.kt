package app.ui.compose4

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.ui.compose.MagiskTheme
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "settings" content, composed directly (the route is wired in MagiskApp by the coordinator). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun ComponentActivity.showSettings() {
        AppContext.attach(this)
        setContent { MagiskTheme(false, false) { SettingsScreen(rememberNavController()) } }
    }

    @Test
    fun channelAndTimeoutAreStoredAndShownAfterRestart() {
        compose.activityRule.scenario.onActivity { it.showSettings() }

        compose.onNodeWithText("Update channel").performScrollTo().performClick()
        compose.onNodeWithText("Beta").performClick()
        compose.onNodeWithText("Request timeout").performScrollTo().performClick()
        compose.onNodeWithText("30 seconds").performClick()
        compose.waitForIdle()
        assertEquals(Config.Value.BETA_CHANNEL, Config.updateChannel)
        assertEquals(30, Config.suDefaultTimeout)

        compose.activityRule.scenario.recreate()
        compose.activityRule.scenario.onActivity { it.showSettings() }
        compose.waitForIdle()
        compose.onNode(hasText("Beta")).performScrollTo().assertExists()
        compose.onNode(hasText("30 seconds")).performScrollTo().assertExists()
    }
}
