package app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.bridge.ComposeLambda
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.BuildConfig
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.model.UpdateInfo
import io.github.x0eg0.magisk.R

private const val HOME_PREFS = "home"
private const val KEY_LAST_VERSION = "last_version_code"
private const val KEY_GLOW_MODE = "glow_mode"

private val homePrefs get() = AppContext.getSharedPreferences(HOME_PREFS, Context.MODE_PRIVATE)

/**
 * The version code whose changelog the home screen's sheet shows: this app's.
 */
fun pendingSheetRequest(): Int = BuildConfig.APP_VERSION_CODE

/**
 * True once after the app was updated over an older version; records this version either way.
 */
fun shouldFlashChangelog(): Boolean {
    val last = homePrefs.getInt(KEY_LAST_VERSION, 0)
    homePrefs.edit().putInt(KEY_LAST_VERSION, BuildConfig.APP_VERSION_CODE).apply()
    return last in 1 until BuildConfig.APP_VERSION_CODE
}

/**
 * True on the first run, while the glow-mode preference was never written; writes it then, so the
 * dialog shows once.
 */
fun shouldShowDialog(): Boolean {
    if (homePrefs.contains(KEY_GLOW_MODE)) return false
    homePrefs.edit().putBoolean(KEY_GLOW_MODE, false).apply()
    return true
}

/**
 * The changelog sheet shown after an app update, for the version [requestID].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomModalSheet(onDismiss: () -> Unit, requestID: Int) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val info = Info.appUpdate
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    ) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
            Text(
                stringResource(R.string.app_changelog),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold
            )
            // The changelog is bridge ComposeLambda kind 5.
            ComposeLambda(if (info.versionCode == requestID) info else UpdateInfo(), 5).invoke(currentComposer, 0)
        }
    }
}

/**
 * The first-run glow-mode dialog; its button calls [onConfirm] and closes it.
 */
@Composable
fun DialogHost(onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
                onDismissRequest()
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        icon = { Icon(Icons.Rounded.Info, contentDescription = null) },
        title = { Text(stringResource(R.string.glow_mode_title)) },
        text = { Text(stringResource(R.string.glow_mode_message)) }
    )
}
