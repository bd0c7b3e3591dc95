package ui.flash

import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.topjohnwu.magisk.core.AppContext
import io.github.x0eg0.magisk.R
import modules.BulkInstallReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The review of picked zips (route module_review): rows, removing one, and handing the rest to
 * bulk_flash. Composed in its own NavHost until the routes are joined in MagiskApp.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleReviewScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun removingOneAndInstallingHandsTheRestToBulkFlash() {
        val one = Uri.parse("content://docs/tree/primary:Download/first.zip")
        val two = Uri.parse("content://docs/tree/primary:Download/second.zip")
        BulkInstallReview.modules = listOf(one, two)
        BulkInstallReview.title = "Review title"
        var reachedBulkFlash = false
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "module_review") {
                composable("module_review") { ModuleReviewScreen(nav) }
                composable("bulk_flash") { reachedBulkFlash = true }
            }
        }
        compose.waitForIdle()
        assertTrue(shows("Review title") && shows("first") && shows("second"))
        assertTrue(shows(AppContext.getString(R.string.module_review_ready)))
        compose.onAllNodes(hasContentDescription(AppContext.getString(R.string.action_remove)))[0].performClick()
        compose.waitForIdle()
        assertTrue(!shows("first") && shows("second"))
        compose.onNode(hasText(AppContext.getString(R.string.module_review_install_fmt, 1))).performClick()
        compose.waitForIdle()
        assertEquals(listOf(two), pendingModules)
        assertTrue(reachedBulkFlash)
    }
}
