package com.topjohnwu.magisk.ui

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/** The "section" extra of the launching intent opens its route, as the start reads it. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class SectionStartTest(private val section: String, private val shown: String) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun sections() = listOf(
            arrayOf("modules", "Modules"),
            arrayOf("superuser", "Switch mode"),
            arrayOf("settings", "Customization"),
        )
    }

    @get:Rule
    val rule = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivityCompose>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)
                .putExtra("section", section)
        )
    ) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    @Test
    fun sectionOpensItsScreen() {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(shown, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
