/*
 * Starts on the settings route and opens the theme route from its Theme row. It picks Fraxure and
 * checks that the pick is stored in Config as the enum's ordinal and resolved back by
 * ThemeMode.current(). It then flips the first toggleable node and checks that Config.monetEnabled
 * is inverted.
 */
package app.ui.compose

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.startRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "theme", reached from the settings route's theme row. */
@RunWith(RobolectricTestRunner::class)
class ThemeScreenTest {
    @get:Rule
    val compose = startRule("settings")

    @Test
    fun pickingAThemeStoresIt() {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Theme")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Theme").performClick()
        // Piplup shows the list is drawn; Fraxure lies further down, so the list is scrolled to it
        // before the click.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Piplup")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Fraxure"))
        compose.onNodeWithText("Fraxure").performClick()
        compose.waitForIdle()
        assertEquals(ThemeMode.Fraxure.ordinal, Config.themeOrdinal)
        assertEquals(ThemeMode.Fraxure, ThemeMode.current())
        // the first switch is the system-colours row's
        val monet = Config.monetEnabled
        compose.onAllNodes(isToggleable())[0].performClick()
        // Reading the old value first keeps this check true whichever way the setting started.
        assertEquals(!monet, Config.monetEnabled)
    }
}
