package app.ui.compose2

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.ui.MainActivityCompose
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The top bar titles each route through NavTitleContent/NavTitleRow, and its navigation icon
 * leaves a sub-route: settings -> about -> back to settings.
 */
@RunWith(RobolectricTestRunner::class)
class TopBarTitleTest {
    @get:Rule
    val rule = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivityCompose>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)
                .putExtra("section", "settings")
        )
    ) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun titleFollowsTheRouteAndBackLeavesTheSubRoute() {
        rule.waitUntil(30_000) { shown("Customization") && shown("Settings") }
        rule.onNodeWithText("About").performClick()
        // the about route's title replaces the settings title
        rule.waitUntil(10_000) { !shown("Settings") && !shown("Customization") }
        assertTrue(shown("About"))
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitUntil(10_000) { shown("Customization") && shown("Settings") }
    }
}
