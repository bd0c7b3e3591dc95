/*
 * Draws the bulk flash screen's status card from shared Compose state, so it redraws as that state
 * changes. PolicyLoadEffect fills that state. While installing, RebootButtonContent posts the done
 * count and the current zip name. Afterwards, on the main thread, done is set to the module count
 * and FlashStateCollector publishes the results and status. While status is FLASHING the card
 * shows a progress bar and a count; in any other state it shows the outcome and one line per
 * module.
 */
package ui.flash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.topjohnwu.magisk.core.tasks.BulkFlashResult
import io.github.x0eg0.magisk.R

// Names the bulk flash screen uses for its list element types.
typealias Log = String
/**
 * Module is only another name for BulkFlashResult, so results holds BulkFlashResult values, each
 * with a name and a success flag.
 */
typealias Module = BulkFlashResult

/**
 * Status card of the bulk flash screen: while flashing, the zip being installed and how many of
 * [total] are done; afterwards the overall result and one line per module.
 */
@Composable
fun BulkFlashStatusRow(
    results: SnapshotStateList<Module>,
    status: MutableState<FlashState>,
    current: MutableState<String>,
    total: Int,
    done: MutableIntState
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val style = MaterialTheme.typography.titleMedium
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Only the success and failure rows take theme colours; the partial row uses a fixed
            // warning tint and plain text.
            when (status.value) {
                FlashState.FLASHING ->
                    Text(stringResource(R.string.flash_status_progress), fontWeight = FontWeight.Medium, style = style)
                FlashState.SUCCESS -> {
                    Icon(Icons.Filled.CheckCircle, null, Modifier.size(24.dp), MaterialTheme.colorScheme.primary)
                    Text(stringResource(R.string.flash_status_success), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, style = style)
                }
                FlashState.PARTIAL -> {
                    Icon(Icons.Filled.Warning, null, Modifier.size(24.dp), Color(0xFFFFA726))
                    Text(stringResource(R.string.bulk_flash_partial), fontWeight = FontWeight.Medium, style = style)
                }
                FlashState.FAILED -> {
                    Icon(Icons.Filled.Error, null, Modifier.size(24.dp), MaterialTheme.colorScheme.error)
                    Text(stringResource(R.string.flash_status_failed), color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Medium, style = style)
                }
            }
        }
        if (status.value == FlashState.FLASHING) {
            // With total 0 the fraction below would be undefined, so nothing is drawn under the
            // status line.
            if (total > 0) {
                // The fraction is read inside the lambda; for example, done 3 of total 8 gives
                // 0.375.
                LinearProgressIndicator({ done.intValue / total.toFloat() }, Modifier.fillMaxWidth())
                // Shows the count, then two spaces, then the name of the zip being installed.
                Text(stringResource(R.string.bulk_flash_count, done.intValue, total) + "  " + current.value, style = MaterialTheme.typography.bodySmall)
            }
        } else {
            // One line per result in list order, with a tick or cross before the name and failures
            // in the error colour.
            results.forEach {
                Text(
                    (if (it.success) "✓ " else "✗ ") + it.name,
                    color = if (it.success) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
