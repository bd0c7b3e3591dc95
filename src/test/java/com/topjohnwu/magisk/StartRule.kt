package com.topjohnwu.magisk

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.ui.MainActivityCompose
import mockwebserver3.MockWebServer

/** Starts the program as a launcher does (MainActivityCompose), with the optional "section" extra. */
fun startRule(section: String? = null) = AndroidComposeTestRule(
    ActivityScenarioRule<MainActivityCompose>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)
            .apply { if (section != null) putExtra("section", section) }
    )
) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

/** Taps the clickable node [matcher] finds, once it is there. */
fun ComposeTestRule.tap(matcher: SemanticsMatcher) {
    waitUntil(30_000) { onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(matcher and hasClickAction()).performClick()
}

/** Starts [server] and makes it the custom update channel, as a test does before the app starts. */
fun serveUpdateChannel(server: MockWebServer) {
    AppContext.attach(ApplicationProvider.getApplicationContext())
    server.start()
    Config.updateChannel = Config.Value.CUSTOM_CHANNEL
    Config.customChannelUrl = server.url("/update.json").toString()
}
