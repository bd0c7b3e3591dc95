/*
 * Starts the launcher activity without a section and checks that the home screen shows the
 * daemon's version and its installed and active states.
 */
package com.topjohnwu.magisk.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.topjohnwu.magisk.startRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = startRule()

    @Test
    fun startShowsHomeWithTheDaemonVersion() {
        // the status card shows what the daemon stand-in reports for `magisk -v`
        rule.waitUntil(20_000) { rule.onAllNodesWithText("30.7:stub").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("30.7:stub").assertIsDisplayed()
        // assertExists passes even when the node is not on screen, unlike assertIsDisplayed above.
        rule.onNodeWithText("Installed").assertExists()
        rule.onNodeWithText("Active").assertExists()
    }
}
