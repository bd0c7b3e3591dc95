package ui.flash

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.startRule
import com.topjohnwu.magisk.ui.MainActivityCompose
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Bulk install of zips made here through the daemon stand-in (device folders under a temporary
 * stand-in root), reached as the app does: section "modules", the speed dial's "Install several",
 * the picker's answer (given here), the review's install button -> bulk_flash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: all speed-dial actions fit
class BulkFlashScreenTest {
    private val compose = startRule("modules")
    private val stub = StubRoot()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)
    private val root get() = stub.root

    private fun zip(name: String, vararg entries: Pair<String, String>): File {
        val file = File(root, "$name.zip")
        writeZip(file.outputStream(), *entries)
        return file
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun twoGoodZipsAndOneBadEndPartial() {
        val zips = listOf(
            zip("good1", "module.prop" to "id=zz_bulk_one\nname=Bulk One\nversion=1\n"),
            zip("bad", "readme.txt" to "not a module"),
            zip("good2", "module.prop" to "id=zz_bulk_two\nname=Bulk Two\nversion=1\n")
        ).map(Uri::fromFile)
        compose.pickSeveral(zips)
        compose.tap(hasText(compose.activity.getString(R.string.module_review_install_fmt, 3)))
        compose.waitUntil(30_000) { shows(compose.activity.getString(R.string.bulk_flash_partial)) }
        assertTrue(shows("✓ good1.zip"))
        assertTrue(shows("✗ bad.zip"))
        assertTrue(shows("✓ good2.zip"))
        assertTrue(File(root, "data/adb/modules/zz_bulk_one/module.prop").isFile)
        assertTrue(File(root, "data/adb/modules/zz_bulk_two/module.prop").isFile)
        // the reboot button's label (RebootButtonContent variant 0)
        assertTrue(shows(compose.activity.getString(R.string.action_reboot)))
    }
}

/** The speed dial's "Install several" on the modules screen, its picker answered with [zips]. */
internal fun AndroidComposeTestRule<*, MainActivityCompose>.pickSeveral(zips: List<Uri>) {
    tap(hasContentDescription("Actions"))
    tap(hasContentDescription(activity.getString(R.string.modules_bulk_install)))
    waitForIdle()
    val picked = ClipData.newRawUri(null, zips[0]).apply { zips.drop(1).forEach { addItem(ClipData.Item(it)) } }
    val started = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
}
