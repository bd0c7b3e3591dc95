package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.composeIn
import ui.superuser.modeSwitcherCard

/**
 * Item content of the superuser list that ModulesScreenLambda builds; kind 5 (the one it builds)
 * is the root-mode switcher card. [hide] is the hide status, [sulist] the current mode; tapping the
 * other mode sets [switchTarget] and raises [switchDialog] for the caller's confirmation.
 */
class MagiskSettingsContent(
    private val hide: MutableState<Boolean>,
    private val sulist: MutableState<Boolean>,
    private val switchDialog: MutableState<Boolean>,
    private val switchTarget: MutableState<Boolean>,
    private val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        modeSwitcherCard(sulist.value, hide.value && sulist.value, hide.value && !sulist.value) {
            switchTarget.value = it
            switchDialog.value = true
        }
    }
}
