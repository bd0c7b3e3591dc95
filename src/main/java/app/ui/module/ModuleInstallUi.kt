/*
 * Installs one module zip in a dialog whose stage is a single state. It starts at LOADING, and a
 * launched effect reads the zip's size and gets its display info from ModuleZipCopier, then sets
 * CONFIRM. The composable owns every state: log lines, list position, stage, info, file name,
 * large flag, reboot flag and countdown. It passes them all to FloatingDialogContent, which shows
 * the stage functions below. Each stage function takes an explicit Composer and changed value and
 * runs its body through composeIn.
 */
@file:JvmName("ModuleInstallUiKt")

package app.ui.module

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.compose.composeIn
import com.topjohnwu.magisk.core.ktx.reboot
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.home.ComposableLambdas as HomeLambdas

/**
 * Floating dialog that installs one module zip handed in by another app: it reads the zip's
 * module.prop (ModuleZipCopier), asks for confirmation, installs with the output shown line by
 * line, then shows the result and offers a reboot. FloatingDialogContent picks the stage's content.
 */
@Composable
fun FloatingModuleInstallDialog(uri: Uri, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val logs = remember { mutableStateListOf<String>() }
    val listState = rememberLazyListState()
    val stage = remember { mutableStateOf(InstallStage.LOADING) }
    // An empty placeholder until the zip is read, so its empty name makes the confirm text fall
    // back to fileName.
    val info = remember { mutableStateOf(ModuleDisplayInfo("", 1)) }
    // The last path segment cut after its last '/', so a segment "Download/mod.zip" gives
    // "mod.zip"; a URI with no path segment uses its whole string.
    val fileName = remember { mutableStateOf(uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()) }
    val large = remember { mutableStateOf(false) }
    val rebooting = remember { mutableStateOf(false) }
    // Starts at 3 to match the first value the reboot loop writes.
    val countdown = remember { mutableIntStateOf(3) }

    LaunchedEffect(uri) {
        val size = withContext(Dispatchers.IO) {
            // A provider that gives no descriptor, or an open that throws, yields 0; use closes
            // the descriptor after its length is read.
            try { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L } catch (e: Exception) { 0L }
        }
        // ModuleZipCopier runs as a suspend block with receiver on the IO dispatcher, and its
        // result is cast to ModuleDisplayInfo; any other result type throws here and the stage
        // stays LOADING.
        @Suppress("UNCHECKED_CAST")
        info.value = withContext(Dispatchers.IO) {
            (ModuleZipCopier(context, uri, size, large, fileName, null) as suspend CoroutineScope.() -> Any?)(this)
        } as ModuleDisplayInfo
        // Set only after info is assigned, so the confirm screen never shows before the read has
        // finished.
        stage.value = InstallStage.CONFIRM
    }
    // Keyed on the size, so each added line restarts the effect and scrolls to the newest index;
    // an empty list skips it, which avoids scrolling to index -1.
    LaunchedEffect(logs.size) { if (logs.isNotEmpty()) listState.animateScrollToItem(logs.size - 1) }
    // Counts down from 3 once the reboot button is pressed, then reboots.
    LaunchedEffect(rebooting.value) {
        // The effect restarts whenever the flag changes, and only a true value counts down.
        if (rebooting.value) {
            // Shows 3, 2 and 1 for one second each, so the reboot starts about three seconds after
            // the press and the label never shows 0.
            for (i in 3 downTo 1) {
                countdown.intValue = i
                delay(1000)
            }
            reboot()
        }
    }

    // Back and outside taps are ignored while FLASHING, so the dialog stays up while the installer
    // writes output; every other stage closes through onDismiss.
    Dialog(onDismissRequest = { if (stage.value != InstallStage.FLASHING) onDismiss() }) {
        Surface(shape = RoundedCornerShape(28.dp), color = MaterialTheme.colorScheme.surface) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The state objects themselves are passed, so FloatingDialogContent can both read
                // and change them; this is the Column's scope.
                FloatingDialogContent(scope, uri, onDismiss, logs, listState, stage, info, fileName, large, rebooting, countdown)
                    .invoke(this, currentComposer, 0)
            }
        }
    }
}

/** Entry from the activity's content (ModuleInstallContent kind 1). */
fun floatingModuleInstallDialog(uri: Uri, onDismiss: Function0<*>, composer: Composer, changed: Int) =
    composeIn(composer) { FloatingModuleInstallDialog(uri) { onDismiss.invoke() } }

/** Stage LOADING: a spinner while the zip is read. */
fun loadingContent(composer: Composer, changed: Int) = composeIn(composer) {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * Stage CONFIRM: the module's icon (home ComposableLambdas kind 7, a warning for a zip flagged
 * large), name, version, author and description (or the zip's name when it could not be read)
 * with install and cancel buttons (IndexedComposeLambda 25 / 26).
 */
fun confirmContent(
    changed: Int,
    composer: Composer,
    onInstall: Function0<*>,
    onCancel: Function0<*>,
    fileName: String,
    info: ModuleDisplayInfo,
    large: Boolean
) = composeIn(composer) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Surface(shape = CircleShape, color = if (large) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.primaryContainer) {
            // Kind 7 gets true for a normal zip and false for one flagged large, matching the
            // container colour above.
            Box(Modifier.padding(12.dp)) { HomeLambdas(!large, 7).invoke(currentComposer, 0) }
        }
        Text(stringResource(R.string.confirm_install_title), style = MaterialTheme.typography.headlineSmall)
        // A module with no readable name is shown by its zip's file name.
        Text(stringResource(R.string.confirm_install, info.name.ifEmpty { fileName }), style = MaterialTheme.typography.bodyLarge)
        if (info.version.isNotEmpty()) Text(info.version, style = MaterialTheme.typography.bodyMedium)
        if (info.author.isNotEmpty()) Text(info.author, style = MaterialTheme.typography.bodyMedium)
        // The description in its box (ModuleDetailsBody's confirm kind).
        if (info.description.isNotEmpty()) {
            Surface(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), MaterialTheme.colorScheme.surfaceVariant) {
                // Kind 1 of ModuleDetailsBody draws the description inside this box.
                ModuleDetailsBody(info, 1).invoke(currentComposer, 0)
            }
        }
        // Arrangement.End puts both buttons at the right edge, with cancel first and install last.
        Row(Modifier.fillMaxWidth(), Arrangement.End) {
            TextButton({ onCancel.invoke() }, content = rowContent(26))
            Button({ onInstall.invoke() }, content = rowContent(25))
        }
    }
}

/** Stage FLASHING: the installer's output. */
fun flashingContent(logs: SnapshotStateList<String>, listState: LazyListState, composer: Composer, changed: Int) =
    composeIn(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.flashing), style = MaterialTheme.typography.titleMedium)
            // Shares listState with the auto-scroll effect, so this list follows new lines.
            InstallLog(logs, listState)
        }
    }

/**
 * Stages SUCCESS and FAILED: the result (home ComposableLambdas kind 6), the output, a close
 * button (IndexedComposeLambda 27) and after success a reboot button whose label
 * (RebootButtonContent) shows the countdown once pressed.
 */
fun resultContent(
    success: Boolean,
    logs: SnapshotStateList<String>,
    listState: LazyListState,
    rebooting: Boolean,
    countdown: Int,
    onReboot: Function0<*>,
    onClose: Function0<*>,
    composer: Composer,
    changed: Int
) = composeIn(composer) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Kind 6 receives the success flag and draws either the success or the failure result.
        HomeLambdas(success, 6).invoke(currentComposer, 0)
        InstallLog(logs, listState)
        Row(Modifier.fillMaxWidth(), Arrangement.End) {
            TextButton({ onClose.invoke() }, content = rowContent(27))
            if (success) {
                // Disabled once pressed, so a second press cannot restart the countdown; the label
                // then shows the remaining seconds.
                Button({ onReboot.invoke() }, enabled = !rebooting) {
                    RebootButtonContent(rebooting, countdown).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** A button label: ModuleSectionLambdas' IndexedComposeLambda 25 (install), 26 (cancel) or 27 (close). */
private fun rowContent(index: Int): @Composable RowScope.() -> Unit = {
    val label = when (index) { 25 -> ModuleSectionLambdas.indexedLambda25; 26 -> ModuleSectionLambdas.indexedLambda26; else -> ModuleSectionLambdas.indexedLambda27 }
    label.invoke(this, currentComposer, 0)
}

@Composable
private fun InstallLog(logs: SnapshotStateList<String>, listState: LazyListState) {
    // Capped at 240 dp high, so a long output scrolls inside the dialog instead of growing it.
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp), state = listState) {
        // Items have no key, so each row is tracked by its position in the list.
        items(logs) { Text(it, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall) }
    }
}
