package app.ui.module

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.ui.MainActivityCompose
import io.github.x0eg0.magisk.R
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Route online_modules, opened from the start on section "modules" by the speed dial's "Browse
 * online" action, against two repositories on MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the list sits below the bars
class OnlineModulesScreenTest {
    private val server = MockWebServer()
    private val stub = StubRoot()
    // As startRule("modules"), but on the v2 (StandardTestDispatcher) effect context: the download's navigate
    // after withContext(IO) must resume on the main thread as in the app (v1's unconfined dispatcher resumes on IO).
    private val compose = AndroidComposeTestRule(ActivityScenarioRule<MainActivityCompose>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java).putExtra("section", "modules")
    )) { var activity: MainActivityCompose? = null; it.scenario.onActivity { a -> activity = a }; activity!! }

    // The repositories are read when the app starts, so the server is up before it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(object : ExternalResource() {
        override fun before() = serve()

        override fun after() {
            server.close()
            System.clearProperty("magisk.repo.catalogue")
            System.clearProperty("magisk.repo.defaults")
        }
    }).around(compose)

    private val zipBytes = ByteArrayOutputStream().also { writeZip(it, "module.prop" to "id=zz_online_alpha\nname=Alpha\nversion=2.0\n") }.toByteArray()

    private fun json(body: String) = MockResponse.Builder().body(body).build()

    private fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.url.encodedPath) {
                "/a/json/modules.json" -> json(
                    """{"modules":[{"id":"alpha","name":"Alpha","version":"1.0","versionCode":1,"author":"me"},
                       {"id":"only_a","name":"Only A","version":"1","versionCode":1,"author":"me"}]}"""
                )
                "/b/json/modules.json" -> json(
                    """{"modules":[{"id":"alpha","name":"Alpha","version":"2.0","versionCode":2,"author":"me",
                       "zipUrl":"${server.url("/b/alpha.zip")}"},
                       {"id":"only_b","name":"Only B","version":"1","versionCode":1,"author":"me"}]}"""
                )
                "/b/alpha.zip" -> MockResponse.Builder().body(Buffer().write(zipBytes)).build()
                else -> MockResponse.Builder().code(404).build()
            }
        }
        server.start()
        System.setProperty("magisk.repo.catalogue", server.url("/api/repositories.json").toString())
        System.setProperty("magisk.repo.defaults", "${server.url("/a/")},${server.url("/b/")}")
    }

    @Before
    fun openOnlineModules() {
        open("Actions")
        open(compose.activity.getString(R.string.modules_browse_online))
        compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("online_modules"), true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun open(action: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription(action), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription(action) and hasClickAction()).performClick()
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun listsModulesOfBothRepositoriesMergedByHigherVersion() {
        waitForText("Only B")
        compose.onNodeWithText("Only A").assertExists()
        compose.onNodeWithText("v2.0 by me").assertExists()
        compose.onNodeWithText("v1.0 by me").assertDoesNotExist()
    }

    @Test
    fun disablingRepositoryDropsItsModules() {
        waitForText("Only B")
        compose.onNodeWithTag("repositories").performClick()
        waitForText(server.url("/b/").host, substring = true)
        compose.onNodeWithTag("repo_switch_" + server.url("/b/")).performClick()
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText("Only B")).fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Only A").assertExists()
    }

    @Test
    fun downloadFetchesZipAndFlashesIt() {
        waitForText("Alpha")
        compose.onNodeWithText("Alpha").performClick()
        waitForText("Download")
        compose.onNodeWithText("Download").performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(compose.activity.getString(R.string.flash_status_success))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(File(stub.root, "data/adb/modules/zz_online_alpha/module.prop").isFile)
    }
}
