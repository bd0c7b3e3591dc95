/*
 * Renders the install or patch progress screen as one padded column: a status header, a
 * fixed-height log panel and a row of action buttons. The header branch comes from the two
 * independent flags isSuccess and isFailed. In every branch, mode picks patch wording for
 * SELECT_FILE and install wording otherwise. Mode also hides the reboot hint and the second bottom
 * button in SELECT_FILE. The composable only reads state and forwards clicks to the caller's
 * callbacks, and listState is passed straight to the log list so the caller controls its
 * scrolling.
 */
package ui.install

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.ui.components.ColoredActionButton
import io.github.x0eg0.magisk.R

/**
 * The enabled parameter only gates the log icon button, not the bottom buttons. The fab and
 * bottomContent parameters are the click handlers for the first and second bottom buttons, and
 * each is called with no arguments.
 */
@Composable
fun ColumnScope.InstallProgressContent(
    isSuccess: Boolean,
    isFailed: Boolean,
    mode: InstallMode,
    logs: List<String>,
    onCancel: () -> Unit,
    enabled: Boolean,
    listState: LazyListState,
    fab: () -> Unit,
    bottomContent: () -> Unit,
) {
    // Because spacedBy(16.dp) is used, the header, the log panel and the button row get equal
    // 16.dp gaps between them, with no gap before the first child or after the last.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Status Header (Success/Error/In Progress)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isSuccess is tested before isFailed, so if both are true the success header wins;
            // with both false the in-progress title is shown.
            when {
                // Success shows a 28.dp primary-tinted check icon next to a weighted text column,
                // so the texts take whatever width the icon and the optional log button leave.
                isSuccess -> {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // For example, with mode == SELECT_FILE the title uses patch_done_success;
                        // any other InstallMode value falls to install_done_success.
                        val statusText = if (mode == InstallMode.SELECT_FILE) {
                            stringResource(R.string.patch_done_success)
                        } else {
                            stringResource(R.string.install_done_success)
                        }
                        Text(
                            text = statusText,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                        // The reboot hint is added only outside SELECT_FILE, so a successful patch
                        // shows a single title line.
                        if (mode != InstallMode.SELECT_FILE) {
                            Text(
                                text = stringResource(R.string.reboot_apply_change),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
                // This branch is reached only when isSuccess is false and isFailed is true. Unlike
                // the success branch, its second line (install_failed_desc) appears in every mode.
                isFailed -> {
                    Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val statusText = if (mode == InstallMode.SELECT_FILE) {
                            stringResource(R.string.patch_done_failed)
                        } else {
                            stringResource(R.string.install_done_failed)
                        }
                        Text(
                            text = statusText,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(R.string.install_failed_desc),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                else -> {
                    // With neither flag set, only a title is shown and there is no icon. The
                    // weight(1f) lets the title fill the row so the log button stays at the far
                    // end.
                    val inProgressText = if (mode == InstallMode.SELECT_FILE) {
                        stringResource(R.string.flash_title_patch)
                    } else {
                        stringResource(R.string.install_inprogress)
                    }
                    Text(
                        text = inProgressText,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Log action button, shown once there are logs
            if (logs.isNotEmpty()) {
                // The button is hidden while logs is empty. Clicking it invokes onCancel, and
                // enabled = false greys it out but keeps it visible.
                IconButton(onClick = onCancel, enabled = enabled) {
                    Icon(
                        imageVector = Icons.Filled.ContentCopy,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        }

        // Scrollable Log View (Fixed Height)
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface
        ) {
            // ProgressListLambda returns a function that is called right away, so the log list is
            // composed here inside the 250.dp Surface. It scrolls within that fixed height using
            // the caller's listState rather than growing the column.
            ProgressListLambda(items = logs, listState = listState)()
        }

        // Bottom buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This button is always shown and always enabled, and it runs fab. With weight(1f) it
            // splits the row evenly with the second button when that button is present.
            ActionButton(
                onClick = fab,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(id = R.string.setting_reboot_title))
            }
            // Action button (Post-success action)
            if (mode != InstallMode.SELECT_FILE) {
                // Shown only outside SELECT_FILE, so in patch mode the first button takes the
                // whole row. It is enabled only when isSuccess is true; otherwise it switches
                // to the muted surfaceVariant colors.
                ColoredActionButton(
                    onClick = bottomContent,
                    modifier = Modifier.weight(1f),
                    enabled = isSuccess,
                    containerColor = if (isSuccess) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = if (isSuccess) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
                ) {
                    // The labelLarge style is set explicitly here, while the first button's text
                    // keeps its default style.
                    Text(
                        text = stringResource(id = R.string.reboot),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}
