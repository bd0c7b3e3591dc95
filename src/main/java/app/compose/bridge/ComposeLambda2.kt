/*
 * Returns a lambda that looks up items[idx] only when it is composed, so idx must still be in
 * range and the entry must be a SuLog at that point, or the cast fails. Its column stacks the
 * card's lines with a 2 dp gap inside 12 dp of padding.
 */
package app.compose.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.dateFormat
import com.topjohnwu.magisk.core.model.su.SuLog
import io.github.x0eg0.magisk.R
import java.util.Date

/**
 * Content of the rounded su-log card that app.ui.lambda.ComposeLambda's last kind draws for
 * items[idx] (kind 12, the one its caller builds): app, grant or deny, package, time, pids and the
 * command block (ComposeLambda kind 22). Written from that caller.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ComposeLambda2(items: List<*>, idx: Int, kind: Int): @Composable () -> Unit = {
    val log = items[idx] as SuLog
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // SpaceBetween over the full width pushes the name to the start and the verdict to the far
        // end; without fillMaxWidth the row would only be as wide as its two texts and there would
        // be no gap.
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text(log.appName, fontWeight = FontWeight.Bold)
            // An action of 2 or more shows su_grant in the primary colour; anything lower, such as
            // 0 or 1, shows su_deny in the error colour.
            Text(
                stringResource(if (log.action >= 2) R.string.su_grant else R.string.su_deny),
                color = if (log.action >= 2) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            )
        }
        Text(log.packageName, style = MaterialTheme.typography.bodySmall)
        // log.time is taken as epoch milliseconds, because java.util.Date(long) reads
        // milliseconds, and the shared dateFormat turns it into text.
        Text(dateFormat.format(Date(log.time)), style = MaterialTheme.typography.bodySmall)
        // The pid and uid go in as format arguments of their string resources.
        Text(stringResource(R.string.pid, log.fromPid), style = MaterialTheme.typography.bodySmall)
        Text(stringResource(R.string.target_uid, log.toUid), style = MaterialTheme.typography.bodySmall)
        // An empty command draws no block at all.
        if (log.command.isNotEmpty()) {
            // The block is invoked with the current composer and a changed mask of 0, so it
            // composes inline inside this column.
            ComposeLambda(log, 22).invoke(currentComposer, 0)
        }
    }
}
