package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.lambda.ComposeLambda
import com.topjohnwu.magisk.core.model.su.SuLog
import io.github.x0eg0.magisk.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The log screen's two tab pages, which ScreenHeaderLambda kind 0 shows for the tab index:
 * PrimaryTab lists the su requests (each a rounded card, app.ui.lambda.ComposeLambda's card kind),
 * SecondaryTab the daemon log lines through LogContentLambda. LogScreen loads what they show into
 * [suLogs] and [magiskLines].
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
                    items(suLogs.value.size) { ComposeLambda(suLogs.value, 2).invoke(this, it, currentComposer, 0) }
                }
            }
        }
    }

    /**
     * The daemon log, shown a page at a time: [magiskLines] is the source, and ActionLambda mode 0
     * (the page's "Load More" button, ScreenLambda branch 1) adds the next page; it is run once
     * for the first page when the lines arrive.
     */
    @Suppress("UNCHECKED_CAST")
    fun SecondaryTab(composer: Composer, changed: Int) = composeIn(composer) {
        Box(modifier = Modifier.fillMaxSize()) {
            if (magiskLines.value.isEmpty()) {
                Text(stringResource(R.string.log_data_magisk_none), modifier = Modifier.align(Alignment.Center))
            } else {
                val scope = rememberCoroutineScope()
                val shown = remember { mutableStateOf<Any?>(emptyList<String>()) }
                val hasMore = remember { mutableStateOf<Any?>(false) }
                val busy = remember { mutableStateOf<Any?>(false) }
                val page = remember { mutableStateOf<Any?>(0) }
                val source = magiskLines as MutableState<Any?>
                LaunchedEffect(magiskLines.value) {
                    page.value = 0
                    ActionLambda(busy, page, source, shown, hasMore, scope).invoke()
                }
                LogContentLambda(rememberLazyListState(), scope, shown as MutableState<String>, hasMore as MutableState<Int>,
                    busy as MutableState<Boolean>, page as MutableState<Boolean>, source as MutableState<Boolean>)
                    .invoke(currentComposer, 0)
            }
        }
    }
}

internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
