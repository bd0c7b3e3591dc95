package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import io.github.x0eg0.magisk.R
import ui.superuser.modeItem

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

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { ModeSwitcher() }

    @Composable
    private fun ModeSwitcher() {
        Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(
                    stringResource(R.string.su_mode_switch_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.size(8.dp))
                Row(Modifier.fillMaxWidth()) {
                    val canDeny = hide.value && sulist.value
                    val canSu = hide.value && !sulist.value
                    modeItem(
                        stringResource(R.string.su_mode_denylist), Icons.Filled.VisibilityOff,
                        !sulist.value, canDeny,
                        Modifier.weight(1f).clickable(enabled = canDeny) { switchTarget.value = false; switchDialog.value = true }
                    )
                    modeItem(
                        stringResource(R.string.su_mode_sulist), Icons.Filled.VerifiedUser,
                        sulist.value, canSu,
                        Modifier.weight(1f).clickable(enabled = canSu) { switchTarget.value = true; switchDialog.value = true }
                    )
                }
            }
        }
    }
}
