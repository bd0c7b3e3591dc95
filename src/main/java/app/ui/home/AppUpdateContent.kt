/*
 * Update support for the home screen: a suspend refresh that stores fresh update info in Info, the
 * app update page body, and the content of the update sheet. The page and the sheet take their
 * data and callbacks as parameters and keep no update state of their own. The sheet closes itself
 * by hiding sheetState and only then calling onDismiss, so the caller can remove the sheet after
 * its animation.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.bridge.ComposeLambda
import app.compose.singletons.ComposableSingletons
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.download.DownloadEngine
import com.topjohnwu.magisk.core.download.Subject
import com.topjohnwu.magisk.core.model.UpdateInfo
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.launch

/**
 * Runs the update check, when the settings' "Check updates" is on, and keeps what it finds in Info,
 * where the home screen reads it; a failed check keeps the old values.
 */
suspend fun refreshUpdateInfo() {
    // Returns before any loading when the setting is off, so Info keeps whatever it held.
    if (!Config.checkUpdate) return
    // Local holders for loadUpdateInfoInBackground to fill. No UI observes them; they only carry
    // the results back to this function.
    val update = mutableStateOf<UpdateInfo?>(null)
    val appUpdate = mutableStateOf<UpdateInfo?>(null)
    loadUpdateInfoInBackground(update, appUpdate)
    // The two results are stored independently: if only the app update came back, Info.update
    // stays as it was and Info.appUpdate changes.
    update.value?.let { Info.update = it }
    appUpdate.value?.let { Info.appUpdate = it }
}

/**
 * Body of the app update page: the offered version, the download progress while a download runs,
 * and the button that opens the update sheet.
 */
@Composable
fun AppUpdateCardContent(
    scrollState: ScrollState,
    version: String,
    isDownloading: Boolean,
    progress: Float,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            stringResource(R.string.update),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        InfoItem(stringResource(R.string.home_latest_version), version)
        // A negative progress means the size is unknown: -1f draws the moving indeterminate bar,
        // while 0.4f fills 40 percent.
        if (isDownloading) {
            if (progress < 0f) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            }
        }
        // Disabled while a download runs, so the sheet cannot be opened again mid-download.
        FilledTonalButton(
            onClick = onClick,
            enabled = !isDownloading,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(24.dp)
        ) {
            Text(stringResource(R.string.see_update), fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Content of the update sheet: the version, its changelog, and "later" / "update now"; update now
 * starts the download of the app package and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MagiskSettingsContent(
    updates: UpdateInfo,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    context: Context
) {
    // The scope belongs to this composition, so leaving the composition cancels a hide that is
    // still running.
    val scope = rememberCoroutineScope()
    // invokeOnCompletion also runs on cancellation, so onDismiss is called even if the hide
    // animation is cut short.
    val close: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            updates.version,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        ComposeLambda(updates, 5).invoke(currentComposer, 0)
        // spacedBy with Alignment.End keeps the buttons 12dp apart and packs them against the
        // right edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.End)
        ) {
            TextButton(onClick = close, content = ComposableSingletons.updateLaterText)
            // The download starts before close is called, so closing the sheet does not wait for
            // it or cancel it.
            Button(onClick = {
                DownloadEngine.start(context, Subject.App(updates))
                close()
            }, content = ComposableSingletons.updateNowButtonContent)
        }
    }
}
