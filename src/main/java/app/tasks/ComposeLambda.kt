package app.tasks

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.composeIn
import com.topjohnwu.magisk.core.Config
import app.ui.compose2.ComposableLambda2
import app.ui.compose2.NavItem
import navigation.HomeViewModel

/**
 * Composable content chosen by [kind]: 1 is the top bar's navigation icon, a back button shown on
 * every route that is not one of the nav items' routes.
 */
class ComposeLambda(private val navItems: List<NavItem>?, private val navigator: HomeViewModel?, private val navState: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit, (String) -> Unit {
    private var light: String? = null
    private var dark: String? = null
    private var activity: Activity? = null

    /** Kind 7: the dark-mode list's choice (app/ui/compose/ComposeScreenLambda.kt kind 13). */
    constructor(light: String, dark: String, activity: Activity?, darkTheme: MutableState<Int>, kind: Int) : this(null, null, darkTheme, kind) {
        this.light = light
        this.dark = dark
        this.activity = activity
    }

    /** Kind 7: light is 0, dark 1, anything else follows the system (-1); a change is stored and the activity recreated. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(choice: String) {
        val mode = when (choice) {
            light -> 0
            dark -> 1
            else -> -1
        }
        if (mode != navState.value) {
            (navState as MutableState<Int>).value = mode
            Config.darkTheme = mode
            activity?.recreate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Off the nav items' routes, the back button of ComposableLambda2 kind 0 (ActionCallback 2).
            1 -> composeIn(composer) {
                AnimatedVisibility(navItems!!.none { it.route == navState.value }, content = ComposableLambda2(navigator, 0) as @Composable AnimatedVisibilityScope.() -> Unit)
            }
        }
    }
}
