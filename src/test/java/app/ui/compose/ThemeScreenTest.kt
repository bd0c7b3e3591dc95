package app.ui.compose

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Route "theme" content, composed directly (the route is wired in MagiskApp by the coordinator). */
@RunWith(RobolectricTestRunner::class)
class ThemeScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pickingAThemeStoresIt() {
        compose.setContent {
            AppContext.attach(LocalContext.current)
            MagiskTheme(false, false) { themeScreen(rememberNavController()) }
        }
        compose.onNodeWithText("Piplup").assertExists()
        compose.onNodeWithText("Fraxure").performClick()
        compose.waitForIdle()
        assertEquals(ThemeMode.Fraxure.ordinal, Config.themeOrdinal)
        assertEquals(ThemeMode.Fraxure, ThemeMode.current())
    }
}
