package app.ui.module

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.topjohnwu.magisk.startRule
import com.topjohnwu.magisk.tap
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The modules screen over real module folders in /data/adb/modules (made here before the app starts
 * on section "modules", removed after): alpha has an action.sh, beta a WebUI, the two upd ones an
 * update JSON (served on loopback) that offers a higher versionCode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the list sits below the bars
class ModulesScreenTest {
    private val compose = startRule("modules")
    private val server = MockWebServer()

    private val root = File("/data/adb/modules")
    private val ids = listOf("zz_test_alpha", "zz_test_beta", "zz_test_upd", "zz_test_upd2", "zz_test_noprop", "zz_test_blankid")

    private fun module(id: String, prop: String?) = File(root, id).apply {
        mkdirs()
        if (prop != null) File(this, "module.prop").writeText(prop)
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // the second answer comes after the first has been drawn
            listOf(0L, 2L).forEach { delay ->
                server.enqueue(MockResponse.Builder().headersDelay(delay, TimeUnit.SECONDS)
                    .body("""{"version":"2.0","versionCode":2,"zipUrl":"","changelog":""}""").build())
            }
            server.start()
            module("zz_test_alpha", "id=zz_test_alpha\nname=Test Alpha\nversion=1.2\nversionCode=12\nauthor=tester\ndescription=first\n")
            File(root, "zz_test_alpha/action.sh").writeText("echo alpha action ran\n")
            module("zz_test_beta", "id=zz_test_beta\nname=Test Beta\nversion=3.4\nversionCode=34\nauthor=tester\ndescription=second\n")
            File(root, "zz_test_beta/webroot").mkdirs()
            module("zz_test_upd", "id=zz_test_upd\nname=Test Upd\nversion=1.0\nversionCode=1\nupdateJson=${server.url("/upd.json")}\n")
            module("zz_test_upd2", "id=zz_test_upd2\nname=Test Upd Two\nversion=1.0\nversionCode=1\nupdateJson=${server.url("/upd.json")}\n")
            module("zz_test_noprop", null)
            module("zz_test_blankid", "id=\nname=Test Blank\nversion=0.1\n")
        }

        override fun after() {
            server.close()
            ids.forEach { File(root, it).deleteRecursively() }
        }
    }).around(compose)

    @Before
    fun waitForList() = compose.waitUntil(30_000) { compose.onAllNodes(hasText("Test Alpha")).fetchSemanticsNodes().isNotEmpty() }

    // The card merges its texts, so the card is the ancestor that has the module's name.
    private fun inCard(name: String) = hasAnyAncestor(hasText(name))

    private fun switchOf(name: String) = compose.onNode(isToggleable() and inCard(name))

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    // A button in a card: the card itself is clickable too, but is no ancestor of itself.
    private fun tapButton(label: String, card: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(label) and hasClickAction() and inCard(card))
        compose.tap(hasText(label) and inCard(card))
    }

    @Test
    fun listsModulesWithNamesAndVersions() {
        compose.onNodeWithText("Test Alpha").assertExists()
        compose.onNodeWithText("Version: 1.2").assertExists()
        compose.onNodeWithText("Test Beta").assertExists()
        compose.onNodeWithText("Version: 3.4").assertExists()
    }

    @Test
    fun switchingOffWritesDisableFlag() {
        switchOf("Test Alpha").assertIsOn().performClick()
        compose.waitForIdle()
        assertTrue(File(root, "zz_test_alpha/disable").exists())
        switchOf("Test Alpha").assertIsOff()
    }

    @Test
    fun removeMarksModuleRemoved() {
        compose.onNodeWithText("Test Beta").performClick()
        tapButton("Remove", "Test Beta")
        compose.waitUntil(5_000) { File(root, "zz_test_beta/remove").exists() }
        compose.onNode(hasText("Removed") and hasText("Test Beta")).assertExists()
        compose.onNode(hasText("Restore") and hasClickAction() and inCard("Test Beta")).assertExists()
    }

    @Test
    fun updateFoundByTheCheckOpensTheUpdateDialogWhoseInstallNeedsAZipUrl() {
        // the badges show once the check has read the JSONs (one module after the other), with no tap
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Test Upd Two"))
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Update") and hasText("Test Upd Two")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Update") and hasText("Test Upd")).assertExists()
        compose.onNodeWithText("Test Upd").performClick()
        tapButton("Update", "Test Upd")
        compose.waitUntil(5_000) { shows("Test Upd: 1.0 → 2.0") }
        // the dialog's install button (ComposeLambda2 kind 5): the JSON gives no zip URL
        compose.tap(hasText("Install"))
        compose.waitForIdle()
        assertEquals("No download URL", ShadowToast.getTextOfLatestToast())
        assertTrue(!shows("Test Upd: 1.0 → 2.0"))
    }

    @Test
    fun actionButtonRunsTheModulesAction() {
        compose.onNodeWithText("Test Alpha").performClick()
        tapButton("Action", "Test Alpha")
        compose.waitUntil(20_000) { shows("alpha action ran") }
    }

    @Test
    fun webUiButtonOpensTheModulesWebUi() {
        compose.onNodeWithText("Test Beta").performClick()
        tapButton("WebUI", "Test Beta")
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult.intent
        assertEquals("com.topjohnwu.magisk.ui.webui.WebUIActivity", started.component?.className)
        assertEquals("zz_test_beta", started.getStringExtra("id"))
    }

    @Test
    fun moduleWithoutPropOrIdIsNamedAfterItsFolder() {
        // No module.prop: listed under its folder name. Blank id: the folder name is the id, the
        // name still comes from module.prop.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("zz_test_noprop"))
        compose.onNodeWithText("zz_test_noprop").assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Test Blank"))
        compose.onNodeWithText("Test Blank").assertExists()
    }
}
