package com.topjohnwu.magisk.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivityCompose>()

    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startShowsHomeWithTheDaemonVersion() {
        // the status card shows what the daemon stand-in reports for `magisk -v`
        waitForText("30.7:stub")
        rule.onNodeWithText("30.7:stub").assertIsDisplayed()
    }

    @Test
    fun bottomBarMovesBetweenRoutes() {
        waitForText("30.7:stub")
        rule.onNodeWithContentDescription("Logs").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescriptionOf("Save log").isNotEmpty() }
    }

    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithContentDescriptionOf(text: String) =
        onAllNodes(androidx.compose.ui.test.hasContentDescription(text)).fetchSemanticsNodes()
}
