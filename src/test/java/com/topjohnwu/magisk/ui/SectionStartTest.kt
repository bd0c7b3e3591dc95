/*
 * Starts the launcher activity once per table row with that row's "section" extra and waits for
 * text only that section's screen shows. The runner builds the class from each row, so the rule
 * receives the section before the activity starts.
 */
package com.topjohnwu.magisk.ui

import androidx.compose.ui.test.hasText
import com.topjohnwu.magisk.startRule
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
    val rule = startRule(section)

    @Test
    fun sectionOpensItsScreen() {
        // Passes as soon as some node contains the text; the wait failing after 30 seconds is the
        // failure.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(shown, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
