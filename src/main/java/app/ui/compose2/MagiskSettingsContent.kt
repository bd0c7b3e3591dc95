package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import io.github.x0eg0.magisk.R

/**
 * Item content of the superuser list that ModulesScreenLambda builds; kind 5 (the one it builds)
 * is the root-mode switcher card around ModeSwitcherLambda's row: no mode selected while [hide] is
 * off, else the current one ([sulist] for SuList). Tapping the other mode sets [switchTarget] and
 * raises [switchDialog] for the caller's confirmation.
 */
class MagiskSettingsContent(
    private val hide: MutableState<Boolean>,
    private val sulist: MutableState<Boolean>,
    private val switchDialog: MutableState<Boolean>,
    private val switchTarget: MutableState<Boolean>,
    private val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    private fun pick(toSulist: Boolean) {
        if (sulist.value == toSulist) return
        switchTarget.value = toSulist
        switchDialog.value = true
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) {
        Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(
                    stringResource(R.string.su_mode_switch_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.size(8.dp))
                val mode = if (!hide.value) 0 else if (sulist.value) 2 else 1
                ModeSwitcherLambda(mode, { pick(false) }, { pick(true) })()
            }
        }
    }
}
