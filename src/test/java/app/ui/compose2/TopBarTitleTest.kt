package app.ui.compose2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The top bar titles each route through NavTitleContent/NavTitleRow, and its navigation icon
 * leaves a sub-route: settings -> about (which shows its cards) -> back to settings.
 */
@RunWith(RobolectricTestRunner::class)
class TopBarTitleTest {
    @get:Rule
    val rule = startRule("settings")

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun titleFollowsTheRouteAndBackLeavesTheSubRoute() {
        rule.waitUntil(30_000) { shown("Customization") && shown("Settings") }
        rule.onNodeWithText("About").performScrollTo().performClick()
        // the about route's title replaces the settings title
        rule.waitUntil(10_000) { !shown("Settings") && !shown("Customization") }
        assertTrue(shown("About"))
        listOf("Root Manager", "Contributors", "maintainer_charlie", "Links and support", "Donate")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitUntil(10_000) { shown("Customization") && shown("Settings") }
    }
}
