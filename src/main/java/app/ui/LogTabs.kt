package app.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.bridge.ComposeLambda
import app.compose.composeIn
import com.topjohnwu.magisk.core.model.su.SuLog
import io.github.x0eg0.magisk.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The log screen's two tab pages, which ScreenHeaderLambda kind 0 shows for the tab index:
 * PrimaryTab lists the su requests, SecondaryTab the daemon log lines. LogScreen loads what they
 * show into [suLogs] and [magiskLines].
 */
object LogTabs {
    val suLogs = mutableStateOf(emptyList<SuLog>())
    val magiskLines = mutableStateOf(emptyList<String>())

    fun PrimaryTab(composer: Composer, changed: Int) = composeIn(composer) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (suLogs.value.isEmpty()) {
                Text(stringResource(R.string.log_data_none), modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(suLogs.value) { suLogCard(it) }
                }
            }
        }
    }

    fun SecondaryTab(composer: Composer, changed: Int) = composeIn(composer) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (magiskLines.value.isEmpty()) {
                Text(stringResource(R.string.log_data_magisk_none), modifier = Modifier.align(Alignment.Center))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize().horizontalScroll(rememberScrollState()).padding(16.dp)) {
                    items(magiskLines.value) {
                        Text(it, fontFamily = FontFamily.Monospace, fontSize = 11.sp, softWrap = false)
                    }
                }
            }
        }
    }
}

@Composable
private fun suLogCard(log: SuLog) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                Text(log.appName, fontWeight = FontWeight.Bold)
                Text(
                    stringResource(if (log.action >= 2) R.string.su_grant else R.string.su_deny),
                    color = if (log.action >= 2) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                )
            }
            Text(log.packageName, style = MaterialTheme.typography.bodySmall)
            Text(dateFormat.format(Date(log.time)), style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.pid, log.fromPid), style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.target_uid, log.toUid), style = MaterialTheme.typography.bodySmall)
            if (log.command.isNotEmpty()) {
                // The command block is bridge ComposeLambda kind 22.
                ComposeLambda(log, 22).invoke(currentComposer, 0)
            }
        }
    }
}

internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
