/*
 * Draws the superuser list's action slot. A primary-container Surface wraps CardContentLambda mode
 * 1, which receives the navigator and both flags unchanged. It keeps no state of its own, and
 * recomposition follows the shared MutableStates.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.home.CardContentLambda
import navigation.HomeViewModel

/**
 * The superuser list's "action_slot" item (ModulesScreenLambda): the grant / hide row of
 * CardContentLambda on a primary-container pill; [sulist] drops the hide half, [pendingReboot]
 * disables it.
 */
class ActionSlotContent(
    private val navigator: HomeViewModel,
    private val sulist: MutableState<Boolean>,
    private val pendingReboot: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * The LazyItemScope is not used; the item fills the list width with 16 dp horizontal and 8 dp
     * vertical padding.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Surface(Modifier.fillMaxWidth().padding(16.dp, 8.dp), RoundedCornerShape(28.dp), MaterialTheme.colorScheme.primaryContainer) {
            // Called with changed 0 inside the Surface content, so the row composes through the
            // current composer.
            CardContentLambda(navigator, sulist, pendingReboot, 1)(currentComposer, 0)
        }
    }
}
