package app.ui

import android.os.Environment
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.model.su.SuLog
import app.ui.home.clearAndReloadSuLogs
import io.github.x0eg0.magisk.R
import app.ui.about.LogLoader
import app.ui.compose3.ComposeLambda
import kotlinx.coroutines.CoroutineScope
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
 * lines of the daemon log read through the shell (the pages are LogTabs'). Clear empties the su
 * log; save writes the shown tab's text to the download folder.
 */
@Composable
fun LogScreen(viewModel: HomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val tabState = remember { mutableIntStateOf(0) }
    val tab by tabState
    val suLogs by LogTabs.suLogs
    val magiskText = remember { mutableStateOf<Any?>("") }
    val tooLarge = remember { mutableStateOf<Any?>(false) }
    val loadingState = remember { mutableStateOf<Any?>(true) }
    val loading = loadingState.value == true

    // LogLoader kind 3 loads the su log; LoadAppsSuspend variant 0 launches its kind 2, the
    // daemon log's text and lines (UpdateListState publishes them).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) {
        LogLoader(loadingState, LogTabs.suLogs as MutableState<Any?>).load()
        (LoadAppsSuspend(scope, magiskText, LogTabs.magiskLines, tooLarge, null, 0) as suspend CoroutineScope.() -> Unit)(this)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The tab row is compose3 ComposeLambda kind 1 (pills over the labels).
            val labels = listOf(stringResource(R.string.superuser), stringResource(R.string.magisk))
            Box(modifier = Modifier.weight(1f)) { ComposeLambda(1, tabState, labels).invoke(currentComposer, 0) }
            IconButton(onClick = {
                scope.launch {
                    val text = if (tab == 0) suLogs.joinToString("\n") { it.line() } else magiskText.value as String
                    val file = withContext(Dispatchers.IO) { saveLog(text) }
                    withContext(Dispatchers.Main) { Toast.makeText(context, file.path, Toast.LENGTH_SHORT).show() }
                }
            }) {
                Icon(Icons.Filled.Save, contentDescription = stringResource(R.string.content_desc_save_log))
            }
            IconButton(onClick = {
                scope.launch {
                    // HomeDataLoader's clearAndReloadSuLogs empties the su log and reads it back.
                    clearAndReloadSuLogs(LogTabs.suLogs)
                    // The toast is shown on the main thread whichever thread the clear resumed on.
                    withContext(Dispatchers.Main) { Toast.makeText(context, R.string.logs_cleared, Toast.LENGTH_SHORT).show() }
                }
            }) {
                ComposableSingletons.switchContent.invoke(currentComposer, 0)
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            if (loading) return@Box
            // The tab's page comes from LogTabs through ScreenHeaderLambda kind 0 (the holder's screenHeader).
            AnimatedContent(targetState = tab, label = "log_tab") { ComposableSingletons.screenHeader.invoke(this, it, currentComposer, 0) }
        }
    }
}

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
