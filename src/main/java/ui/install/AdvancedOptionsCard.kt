/*
 * Renders the install-options card as a padded column. The header row holds a status icon and a
 * bold title, plus an action button while installStatus is 0. Below it, a divider and three
 * switches also appear only at status 0. The card writes each switch change straight into the
 * MutableState holder it was given, so the caller owns those values and sees every toggle at once.
 * The single enabled flag gates the button and all three switches.
 */
package ui.install

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import io.github.x0eg0.magisk.R

/**
 * Holds the inputs for one card, and installStatus picks the layout. For example, 0 shows the
 * button and switches. A value of 2 shows a filled check icon in the primary colour and hides
 * both. A value of -1 shows the plain outlined circle with nothing below the header.
 */
internal class AdvancedOptionsCard(
    private val installStatus: Int,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val keepVerity: MutableState<Boolean>,
    private val keepEncrypted: MutableState<Boolean>,
    private val recoveryMode: MutableState<Boolean>,
) {

    /**
     * keepVerity, keepEncrypted and recoveryMode are read only inside the status-0 branch. So
     * changes to those holders recompose this content only while the switches are on screen.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the icon-and-title group to the start and the button, when
            // present, to the far end of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Any positive status counts as finished, so the icon and its tint switch
                    // together. Zero and negative values share the hollow outlined look.
                    Icon(
                        imageVector = if (installStatus > 0) Icons.Filled.CheckCircle else Icons.Filled.Circle,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (installStatus > 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                    )
                    Text(
                        text = stringResource(R.string.install_options_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // The button needs a status of exactly 0, not merely a non-positive one. A
                // negative status therefore leaves a header with no action at all.
                if (installStatus == 0) {
                    ActionButton.Plain(
                        onClick = onClick,
                        enabled = enabled,
                        textColor = MaterialTheme.colorScheme.primary,
                        label = ActionLambda.label
                    )
                }
            }

            if (installStatus == 0) {
                Divider()
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each switch shows its holder's current value and writes the new value back.
                    // Other code sharing the same MutableState sees the change without any extra
                    // callback.
                    SwitchOption(
                        title = stringResource(R.string.install_keep_verity_title),
                        description = stringResource(R.string.install_keep_verity_desc),
                        checked = keepVerity.value,
                        onCheckedChange = { keepVerity.value = it },
                        enabled = enabled
                    )
                    SwitchOption(
                        title = stringResource(R.string.install_keep_enc_title),
                        description = stringResource(R.string.install_keep_enc_desc),
                        checked = keepEncrypted.value,
                        onCheckedChange = { keepEncrypted.value = it },
                        enabled = enabled
                    )
                    SwitchOption(
                        title = stringResource(R.string.install_recovery_title),
                        description = stringResource(R.string.install_recovery_desc),
                        checked = recoveryMode.value,
                        onCheckedChange = { recoveryMode.value = it },
                        enabled = enabled
                    )
                }
            }
        }
    }
}
