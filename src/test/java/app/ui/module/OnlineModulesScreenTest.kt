/*
 * Serves three repository paths and one module zip from a single MockWebServer dispatcher, points
 * the app at it through the system properties magisk.repo.catalogue and magisk.repo.defaults, and
 * starts MainActivityCompose on section "modules". The rule chain sets up StubRoot first, then the
 * server, then the activity, and tears them down in reverse, so the properties are cleared only
 * after the activity's rule has ended. Before each test the speed dial's browse action opens the
 * online list, found by its test tag. The tests cover merging and search, the repositories sheet,
 * and one successful and one failing install through the flash route.
 */
package app.ui.module

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.tap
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
            // System properties are process-wide, so clearing them keeps a later test class in the
            // same JVM from reading this closed server's URLs.
            System.clearProperty("magisk.repo.catalogue")
            System.clearProperty("magisk.repo.defaults")
        }
    }).around(compose)

    /**
     * The zip's module.prop id, zz_online_alpha, differs from the repository id "alpha"; the
     * installed folder is named after the zip's id.
     */
    private val zipBytes = ByteArrayOutputStream().also { writeZip(it, "module.prop" to "id=zz_online_alpha\nname=Alpha\nversion=2.0\n") }.toByteArray()

    private fun json(body: String) = MockResponse.Builder().body(body).build()

    private fun serve() {
        server.dispatcher = object : Dispatcher() {
            // Routing looks only at the path; anything not listed, including the catalogue URL set
            // below, gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.url.encodedPath) {
                "/a/json/modules.json" -> json(
                    """{"modules":[{"id":"alpha","name":"Alpha","version":"1.0","versionCode":1,"author":"me"},
                       {"id":"only_a","name":"Only A","version":"1","versionCode":1,"author":"me"}]}"""
                )
                "/b/json/modules.json" -> json(
                    """{"modules":[{"id":"alpha","name":"Alpha","version":"2.0","versionCode":2,"author":"me",
                       "zipUrl":"${server.url("/b/alpha.zip")}"},
                       {"id":"only_b","name":"Only B","version":"1","versionCode":1,"author":"me",
                       "zipUrl":"${server.url("/b/only_b.zip")}"}]}"""
                )
                "/c/json/modules.json" -> json("""{"modules":[{"id":"only_c","name":"Only C","version":"1","versionCode":1,"author":"me"}]}""")
                "/b/alpha.zip" -> MockResponse.Builder().body(Buffer().write(zipBytes)).build()
                // only_b's zip answers 404 (the fall-through below)
                else -> MockResponse.Builder().code(404).build()
            }
        }
        server.start()
        System.setProperty("magisk.repo.catalogue", server.url("/api/repositories.json").toString())
        // A comma-separated list of the a and b base URLs; c is not in it, so Only C can appear
        // only after the sheet adds c.
        System.setProperty("magisk.repo.defaults", "${server.url("/a/")},${server.url("/b/")}")
    }

    @Before
    fun openOnlineModules() {
        // The browse action sits inside the speed dial, so the dial is opened first.
        open("Actions")
        open(compose.activity.getString(R.string.modules_browse_online))
        compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("online_modules"), true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun open(action: String) {
        // The true argument searches the unmerged tree, where a child's content description is
        // still its own node; the click below then needs a node that also has a click action.
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription(action), true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription(action) and hasClickAction()).performClick()
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) {
            // With substring false, the node's text must equal the given text.
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun listsModulesOfBothRepositoriesMergedByHigherVersionAndSearchesThem() {
        // Only B comes from repository b, so its presence shows both lists were read.
        waitForText("Only B")
        compose.onNodeWithText("Only A").assertExists()
        // Alpha is in both repositories; only v2.0 showing means the two entries merged into one,
        // keeping versionCode 2 over 1.
        compose.onNodeWithText("v2.0").assertExists()
        compose.onNodeWithText("v1.0").assertDoesNotExist()
        // The query's mixed case differs from the name "Only B", so the wait below also checks
        // that the search ignores case.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("online_modules"))).performTextReplacement("ONLY b")
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Only A")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Only B").assertExists()
        compose.onNodeWithText("Alpha").assertDoesNotExist()
    }

    @Test
    fun repositoriesSheetDisablesAndAddsRepositories() {
        waitForText("Only B")
        compose.onNodeWithTag("repositories").performClick()
        // All repository URLs share the loopback host, so this only waits for the sheet's rows to
        // be drawn.
        waitForText(server.url("/b/").host, substring = true)
        // Row tags carry the full base URL, which tells b's row from a's; its toggle switches b
        // off.
        compose.onNode(hasAnyAncestor(hasTestTag("repo_" + server.url("/b/"))) and isToggleable()).performClick()
        // the list's last row opens the field; its button (enabled once a URL is typed) adds the repository
        val add = compose.activity.getString(R.string.action_add)
        compose.tap(hasText(add))
        compose.onNodeWithTag("repo_url").performTextReplacement(server.url("/c/").toString())
        compose.tap(hasText(add) and hasAnySibling(hasTestTag("repo_url")))
        // The new row's tag proves c was added before the sheet closes.
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("repo_" + server.url("/c/"))).fetchSemanticsNodes().isNotEmpty() }
        compose.tap(hasContentDescription(compose.activity.getString(R.string.action_close)))
        waitForText("Only C")
        // With b off and c on, Only B goes and Only C comes, while a's Only A stays.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Only B")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Only A").assertExists()
    }

    /** The card's sheet, its Install, then the confirm sheet's Install: route flash downloads and installs the zip. */
    private fun install(name: String, version: String, versionCode: Int) {
        val install = compose.activity.getString(R.string.action_install)
        compose.tap(hasText(name))
        compose.tap(hasText(install))
        // The title is formatted from the repository's name, version and versionCode, e.g.
        // "Alpha", "2.0" and 2 from b; seeing it means the confirm sheet is open before the second
        // tap.
        waitForText(compose.activity.getString(R.string.repo_install_title, name, version, versionCode))
        compose.tap(hasText(install))
    }

    private fun waitForStatus(id: Int) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(compose.activity.getString(id))).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun downloadFetchesZipAndFlashesIt() {
        waitForText("Alpha")
        // The merged Alpha entry carries b's zipUrl, /b/alpha.zip, which the dispatcher answers
        // with zipBytes.
        install("Alpha", "2.0", 2)
        waitForStatus(R.string.flash_status_success)
        // The folder follows the id inside the zip, not the repository's id.
        assertTrue(File(stub.root, "data/adb/modules/zz_online_alpha/module.prop").isFile)
    }

    @Test
    fun aDownloadThatFailsEndsAsAFailedInstall() {
        waitForText("Only B")
        // only_b's zipUrl points at a path the dispatcher has no case for, so the download gets a
        // 404.
        install("Only B", "1", 1)
        waitForStatus(R.string.flash_status_failed)
        // The failure text is part of a longer output line, hence the substring match.
        compose.onNodeWithText("! Unable to read the zip", substring = true).assertExists()
    }
}
