package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.compose.composeIn
import app.ui.components.RebootMenu
import com.topjohnwu.magisk.core.Info
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel

/**
 * The top bar's actions (AppTopBarContent): on the home route, while the daemon is active, a
 * reboot button that opens the reboot menu; [menuState] is the menu's visibility.
 */
class ComposableRowContent(
    private val navState: MutableState<String>,
    private val navigator: HomeViewModel,
    private val menuState: MutableState<Boolean>
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) { Actions() }

    @Composable
    private fun Actions() {
        if (navState.value == "home" && Info.env.isActive) {
            IconButton(onClick = { menuState.value = true }) {
                Icon(Icons.Filled.RestartAlt, stringResource(R.string.reboot))
            }
        }
        if (menuState.value) {
            RebootMenu(onDismiss = { menuState.value = false })
        }
    }
}
