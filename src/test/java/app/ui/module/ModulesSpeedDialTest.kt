package app.ui.module

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.ui.MainActivityCompose
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start on the modules section, the speed dial's "browse online" action opens route online_modules. */
@RunWith(RobolectricTestRunner::class)
class ModulesSpeedDialTest {
    private val server = MockWebServer()

    private val rule = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivityCompose>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)
                .putExtra("section", "modules")
        )
    ) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRoot()).around(rule)

    @Before
    fun setUp() {
        server.enqueue(MockResponse.Builder().body("""{"modules":[]}""").build())
        server.start()
        System.setProperty("magisk.repo.catalogue", server.url("/api/repositories.json").toString())
        System.setProperty("magisk.repo.defaults", server.url("/a/").toString())
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("magisk.repo.catalogue")
        System.clearProperty("magisk.repo.defaults")
    }

    private fun shown(matcher: SemanticsMatcher) =
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun browseOnlineOpensOnlineModules() {
        rule.waitUntil(30_000) { shown(hasContentDescription("Actions")) }
        rule.onNode(hasContentDescription("Actions") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { shown(hasContentDescription("Browse online")) }
        rule.onNode(hasContentDescription("Browse online") and hasClickAction()).performClick()
        rule.waitUntil(30_000) { shown(hasTestTag("online_modules")) }
    }
}
