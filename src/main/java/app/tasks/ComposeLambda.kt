package app.tasks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.compose.composeIn
import app.ui.compose2.NavItem
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel

/**
 * Composable content chosen by [kind]: 1 is the top bar's navigation icon, a back button shown on
 * every route that is not one of the nav items' routes.
 */
class ComposeLambda(private val navItems: List<NavItem>, private val navigator: HomeViewModel, private val navState: MutableState<String>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> composeIn(composer) {
                if (navItems.none { it.route == navState.value }) {
                    IconButton(onClick = { navigator.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                    }
                }
            }
        }
    }
}
