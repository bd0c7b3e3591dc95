/*
 * Maps a route index to its screen composable, passing the shared HomeViewModel to each. The skip
 * check runs first, and only then is the screen for the index composed.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.compose.composeIn
import app.ui.LogScreen
import app.ui.about.AboutScreen
import app.ui.compose.themeScreen
import app.ui.compose4.SettingsScreen
import app.ui.home.HomeScreen
import app.ui.module.OnlineModulesScreen
import app.ui.module.modulesScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.flash.BulkFlashScreen
import ui.flash.ModuleReviewScreen
import ui.install.InstallScreen
import ui.superuser.DenyListScreen
import ui.superuser.SuperuserScreen
import ui.superuser.colorPicker
import navigation.HomeViewModel

/**
 * The screen of each route, by the index AnimatedContentLambda hands over (the screens the
 * ComposableDispatcher restart lambdas name).
 */
class ContentLambda(private val navigator: HomeViewModel, private val index: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, the caller's "unchanged" mark.
        // For example, changed = 0 gives (0 and 3) = 0, so it runs; changed = 2 leaves the choice
        // to the composer.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composeIn(composer) {
                // An index outside 0 to 12 matches no branch and composes nothing.
                when (index) {
                    0 -> ModuleReviewScreen(navigator)
                    1 -> BulkFlashScreen(navigator)
                    2 -> themeScreen(navigator)
                    3 -> modulesScreen(navigator)
                    4 -> SettingsScreen(navigator)
                    5 -> HomeScreen(navigator)
                    6 -> SuperuserScreen(navigator)
                    7 -> LogScreen(navigator)
                    // viewModel() returns the InstallViewModel kept by the current
                    // ViewModelStoreOwner, so recomposition reuses the same installer.
                    8 -> InstallScreen(navigator, viewModel())
                    9 -> OnlineModulesScreen(navigator)
                    10 -> DenyListScreen(navigator)
                    11 -> colorPicker(navigator)
                    12 -> AboutScreen(navigator)
                }
            }
        } else {
            // Skipping keeps the screen composed last time in place.
            composer.skipToGroupEnd()
        }
    }
}
