package app.ui.module

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.topjohnwu.magisk.startRule
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The modules screen over real module folders in /data/adb/modules (made here before the app starts
 * on section "modules", removed after).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: the list sits below the bars
class ModulesScreenTest {
    private val compose = startRule("modules")

    private val root = File("/data/adb/modules")
    private val ids = listOf("zz_test_alpha", "zz_test_beta", "zz_test_noprop", "zz_test_blankid")

    private fun module(id: String, prop: String?) = File(root, id).apply {
        mkdirs()
        if (prop != null) File(this, "module.prop").writeText(prop)
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            module("zz_test_alpha", "id=zz_test_alpha\nname=Test Alpha\nversion=1.2\nversionCode=12\nauthor=tester\ndescription=first\n")
            module("zz_test_beta", "id=zz_test_beta\nname=Test Beta\nversion=3.4\nversionCode=34\nauthor=tester\ndescription=second\n")
            module("zz_test_noprop", null)
            module("zz_test_blankid", "id=\nname=Test Blank\nversion=0.1\n")
        }

        override fun after() {
            ids.forEach { File(root, it).deleteRecursively() }
        }
    }).around(compose)

    @Before
    fun waitForList() = compose.waitUntil(30_000) { compose.onAllNodes(hasText("Test Alpha")).fetchSemanticsNodes().isNotEmpty() }

    // The card merges its texts, so the card is the ancestor that has the module's name.
    private fun inCard(name: String) = hasAnyAncestor(hasText(name))

    private fun switchOf(name: String) = compose.onNode(isToggleable() and inCard(name))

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
        compose.waitForIdle()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Off") and inCard("Test Beta"))
        compose.onNode(hasText("Off") and inCard("Test Beta")).performClick()
        compose.waitUntil(5_000) { File(root, "zz_test_beta/remove").exists() }
        compose.onNode(hasText("Removed") and hasText("Test Beta")).assertExists()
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
