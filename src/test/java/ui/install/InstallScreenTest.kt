package ui.install

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import com.topjohnwu.magisk.core.AppContext
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertTrue
import org.junit.Before
import com.topjohnwu.magisk.StubRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The install screen on the daemon stand-in, composed directly with its own NavController and
 * view model until route "install" is joined in MagiskApp.
 */
@RunWith(RobolectricTestRunner::class)
class InstallScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val stub = StubRoot()
    private val root get() = stub.root

    @Before
    fun setUp() {
        AppContext.attach(compose.activity)
        compose.setContent { InstallScreen(rememberNavController(), InstallViewModel()) }
    }


    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun directInstallSucceeds() {
        compose.onNode(hasText(compose.activity.getString(R.string.install_action)) and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(20_000) { shows(compose.activity.getString(R.string.install_done_success)) }
        assertTrue(File(root, "data/adb/magisk/install.log").readText().contains("mode=direct"))
    }

    @Test
    fun pickingNoFileShowsTheCancelSnackbar() {
        compose.onAllNodes(isSelectable())[2].performScrollTo().performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.install_select_file_btn)).performScrollTo().performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertTrue(started != null)
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        compose.waitUntil(10_000) { shows(compose.activity.getString(R.string.install_file_selection_canceled)) }
    }
}
