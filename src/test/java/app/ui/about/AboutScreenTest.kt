package app.ui.about

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.ui.compose.MagiskTheme
import com.topjohnwu.magisk.core.AppContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "about" content, composed directly (the route is wired in MagiskApp by the coordinator). */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsItsCards() {
        compose.setContent {
            AppContext.attach(LocalContext.current)
            MagiskTheme(false, false) { AboutScreen(rememberNavController()) }
        }
        compose.waitForIdle()
        compose.onNodeWithText("Root Manager").assertExists()
        compose.onNodeWithText("Contributors").assertExists()
        compose.onNodeWithText("maintainer_charlie").assertExists()
        compose.onNodeWithText("Links and support").assertExists()
        compose.onNodeWithText("Donate").assertExists()
    }
}
