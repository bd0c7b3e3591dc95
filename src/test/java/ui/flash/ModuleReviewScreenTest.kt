/*
 * Tests the review of several picked module zips. Each zip is written under the StubRoot's root
 * and its Uri goes to pickSeveral. The test checks the rows, removes one and taps the install
 * button. It then reads pendingModules and the modules folder under that root to see what was
 * handed on.
 */
package ui.flash

import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The review of picked zips (route module_review), reached from section "modules" by the speed
 * dial's "Install several": rows, removing one, and handing the rest to bulk_flash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: all speed-dial actions fit
class ModuleReviewScreenTest {
    private val compose = startRule("modules")
    private val stub = StubRoot()

    /**
     * RuleChain sets the rule order, not the field order: stub starts before compose and ends
     * after it, so the root exists when the app launches on section "modules".
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    /**
     * Each zip holds only a module.prop. For example, zip("second") writes second.zip with id
     * zz_review_second and name second, which is the text the row is found by.
     */
    private fun zip(id: String) = Uri.fromFile(File(stub.root, "$id.zip").apply {
        writeZip(outputStream(), "module.prop" to "id=zz_review_$id\nname=$id\nversion=1\n")
    })

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    @Test
    fun removingOneAndInstallingHandsTheRestToBulkFlash() {
        val two = zip("second")
        compose.pickSeveral(listOf(zip("first"), two))
        compose.waitUntil(30_000) { shows("first") }
        assertTrue(shows(string(R.string.modules_bulk_install_title)) && shows("second"))
        assertTrue(shows(string(R.string.module_review_ready)))
        // Index 0 takes the first Remove button. The next assert confirms that the row for first
        // went away.
        compose.onAllNodes(hasContentDescription(string(R.string.action_remove)))[0].performClick()
        compose.waitForIdle()
        assertTrue(!shows("first") && shows("second"))
        // The label is formatted with the count of zips left, which is 1 after the removal.
        compose.tap(hasText(string(R.string.module_review_install_fmt, 1)))
        compose.waitUntil(30_000) { shows("✓ second.zip") }
        // Only the kept zip's Uri may remain in pendingModules, and the removed zip's module
        // folder must not exist.
        assertEquals(listOf(two), pendingModules)
        assertTrue(!File(stub.root, "data/adb/modules/zz_review_first").exists())
    }
}
