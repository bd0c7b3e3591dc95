package app.ui.module

import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The online modules screen, composed on its own (route online_modules is not wired in MagiskApp
 * yet) in a NavHost that also has the flash route, against two repositories on MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineModulesScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = MockWebServer()
    private val zipBytes = byteArrayOf(0x50, 0x4b, 0x03, 0x04, 1, 2, 3, 4)

    private fun json(body: String) = MockResponse.Builder().body(body).build()

    @Before
    fun setUp() {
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

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("magisk.repo.catalogue")
        System.clearProperty("magisk.repo.defaults")
    }

    private fun showScreen() {
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "online_modules") {
                composable("online_modules") { OnlineModulesScreen(nav) }
                composable("flash/{action}?uri={uri}") { entry ->
                    Text("flash " + entry.arguments?.getString("action") + " " + entry.arguments?.getString("uri"))
                }
            }
        }
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun listsModulesOfBothRepositoriesMergedByHigherVersion() {
        showScreen()
        waitForText("Only B")
        compose.onNodeWithText("Only A").assertExists()
        compose.onNodeWithText("v2.0 by me").assertExists()
        compose.onNodeWithText("v1.0 by me").assertDoesNotExist()
    }

    @Test
    fun disablingRepositoryDropsItsModules() {
        showScreen()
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
    fun downloadFetchesZipAndOpensFlash() {
        showScreen()
        waitForText("Alpha")
        compose.onNodeWithText("Alpha").performClick()
        waitForText("Download")
        compose.onNodeWithText("Download").performClick()
        waitForText("flash flash ", substring = true)
        val shown = compose.onAllNodes(hasText("flash flash ", substring = true)).fetchSemanticsNodes()
            .first().config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
        val file = File(Uri.parse(shown.removePrefix("flash flash ")).path!!)
        assertArrayEquals(zipBytes, file.readBytes())
    }
}
