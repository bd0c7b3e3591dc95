package app.ui

import android.os.Environment
import android.widget.Toast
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.magisk.core.di.ServiceLocator.logRepo
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.HomeViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Route "log": tab 0 lists the su requests from the su-log database, tab 1 shows the last 200
 * lines of the daemon log read through the shell. Clear empties the su log; save writes the shown
 * tab's text to the download folder.
 */
@Composable
fun LogScreen(viewModel: HomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var tab by remember { mutableIntStateOf(0) }
    var suLogs by remember { mutableStateOf(emptyList<SuLog>()) }
    var magiskLines by remember { mutableStateOf(emptyList<String>()) }
    var magiskText by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        suLogs = logRepo.fetchSuLogs()
        // The same split as the log loader: non-blank lines of the last 200.
        magiskText = logRepo.fetchMagiskLogs(200)
        magiskLines = if (magiskText.isEmpty()) emptyList() else magiskText.split('\n').filter { it.isNotBlank() }
        loading = false
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            PrimaryTabRow(selectedTabIndex = tab, modifier = Modifier.weight(1f)) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text(stringResource(R.string.superuser)) })
                Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text(stringResource(R.string.magisk)) })
            }
            IconButton(onClick = {
                scope.launch {
                    val text = if (tab == 0) suLogs.joinToString("\n") { it.line() } else magiskText
                    val file = withContext(Dispatchers.IO) { saveLog(text) }
                    Toast.makeText(context, file.path, Toast.LENGTH_SHORT).show()
                }
            }) {
                Icon(Icons.Filled.Save, contentDescription = stringResource(R.string.content_desc_save_log))
            }
            IconButton(onClick = {
                scope.launch {
                    logRepo.clearLogs()
                    suLogs = logRepo.fetchSuLogs()
                    Toast.makeText(context, R.string.logs_cleared, Toast.LENGTH_SHORT).show()
                }
            }) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.menuClearLog))
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            if (loading) return@Box
            if (tab == 0) {
                if (suLogs.isEmpty()) {
                    Text(stringResource(R.string.log_data_none), modifier = Modifier.align(Alignment.Center))
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(suLogs) { suLogCard(it) }
                    }
                }
            } else {
                if (magiskLines.isEmpty()) {
                    Text(stringResource(R.string.log_data_magisk_none), modifier = Modifier.align(Alignment.Center))
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize().horizontalScroll(rememberScrollState()).padding(16.dp)) {
                        items(magiskLines) {
                            Text(it, fontFamily = FontFamily.Monospace, fontSize = 11.sp, softWrap = false)
                        }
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
                Text(log.command, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

private fun SuLog.line(): String =
    "${dateFormat.format(Date(time))} $appName ($packageName) uid=$fromUid pid=$fromPid -> uid=$toUid action=$action $command"

/** Writes [text] to the download folder (Config.downloadDir, else the public Downloads folder). */
private fun saveLog(text: String): File {
    val dir = Config.downloadDir.takeIf { it.isNotEmpty() }?.let { File(it) }
        ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    dir.mkdirs()
    val name = "log_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date()) + ".log"
    return File(dir, name).apply { writeText(text) }
}
