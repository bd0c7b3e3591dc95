package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.bridge.DeferredAction
import io.github.x0eg0.magisk.R

/**
 * The reboot dialog's body in the shape RebootMenu calls it: the list of modes, and after a pick
 * the countdown title with a spinner; the bottom button closes (or cancels the countdown). The
 * layout is the one the compiled RebootMenuContent class draws (switchId 0 the surface, 1 the
 * column).
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun RebootMenuContent(
    showDownloadProgress: MutableState<Boolean>,
    countdown: MutableIntState,
    rebootOptions: List<Pair<String, String>>,
    rebootMode: MutableState<String?>,
    onDismiss: () -> Unit
) {
    val confirming = showDownloadProgress.value
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        shape = RoundedCornerShape(32.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        tonalElevation = 6.dp
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (confirming) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LoadingIndicator(Modifier.size(24.dp), color = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        stringResource(R.string.reboot_confirm_title, countdown.intValue),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
                Text(
                    stringResource(R.string.reboot_confirm_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                Text(
                    stringResource(R.string.reboot_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    rebootOptions.forEach { (label, mode) ->
                        ActionButton.Plain(
                            onClick = {
                                rebootMode.value = mode
                                showDownloadProgress.value = true
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(label, style = MaterialTheme.typography.titleMedium)
                        }
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                @Suppress("UNCHECKED_CAST")
                val onClose = remember(onDismiss) {
                    DeferredAction(onDismiss, showDownloadProgress, rebootMode, countdown, 1) as () -> Unit
                }
                ActionButton(
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = if (confirming) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                ) {
                    Text(
                        stringResource(if (confirming) R.string.action_cancel else R.string.action_close),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
