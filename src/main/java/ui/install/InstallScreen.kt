package ui.install

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.ktx.reboot
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.HomeViewModel

/**
 * The install screen: method card, options card, start button and the progress card with the
 * installer's log. A picked image is patched; the other methods install through the daemon. The
 * options are handed to the installer through Config when the run starts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallScreen(viewModel: HomeViewModel, installViewModel: InstallViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val method = remember { mutableStateOf(if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct) }
    val started = remember { mutableStateOf(false) }
    val keepVerity = remember { mutableStateOf(Config.keepVerity) }
    val keepEnc = remember { mutableStateOf(Config.keepEnc) }
    val recovery = remember { mutableStateOf(Config.recovery) }
    val listState = rememberLazyListState()
    val result = installViewModel.result.value
    val running = started.value && result == null

    fun begin() {
        Config.keepVerity = keepVerity.value
        Config.keepEnc = keepEnc.value
        Config.recovery = recovery.value
        started.value = true
    }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            scope.launch { ShowSnackbarAction(0, snackbar, context) }
        } else {
            begin()
            installViewModel.startPatch(uri)
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.install)) }) },
        snackbarHost = { SnackbarHost(snackbar) }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val methods = arrayListOf(
                if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct,
                InstallMethod.SecondSlot,
                InstallMethod.SELECT_FILE
            )
            Card(Modifier.fillMaxWidth()) {
                with(InstallMethodCardContent(1, methods, method.value, true, { method.value = it }, !running)) { invoke() }
            }
            Card(Modifier.fillMaxWidth()) {
                AdvancedOptionsCard(0, {}, !running, keepVerity, keepEnc, recovery)(this)
            }
            ActionButton.FullWidth(
                onClick = {
                    if (method.value == InstallMethod.SELECT_FILE) {
                        picker.launch("*/*")
                    } else {
                        begin()
                        installViewModel.startInstall(method.value)
                    }
                },
                enabled = !running,
                modifier = Modifier.height(56.dp),
                text = {
                    Text(
                        stringResource(if (method.value == InstallMethod.SELECT_FILE) R.string.install_select_file_btn else R.string.install_action),
                        fontWeight = FontWeight.Bold
                    )
                }
            )
            if (started.value) {
                Card(Modifier.fillMaxWidth()) {
                    InstallProgressContent(
                        isInstalling = result == true,
                        isFailed = result == false,
                        mode = method.value,
                        logs = installViewModel.logs,
                        onCancel = {},
                        enabled = !running,
                        listState = listState,
                        fab = { scope.launch(Dispatchers.IO) { reboot() } },
                        bottomContent = { scope.launch(Dispatchers.IO) { reboot() } }
                    )
                }
            }
        }
    }
}

/** One method row of the method card. */
@Composable
fun InstallMethodOption(method: InstallMethod, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
    OptionRowLambda(selected, onClick, enabled, method)(currentComposer, 0)
}

/** Shown under "select a file": which image to pick. */
@Composable
fun LocalFilePicker() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text("Kernel 5.10 and below: Please select boot.img", style = MaterialTheme.typography.bodySmall)
        Text("Kernel 5.15 and above: Please select init_boot.img", style = MaterialTheme.typography.bodySmall)
    }
}

/** A switch with its title and description. */
@Composable
fun SwitchOption(title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** Label of the options card's button. */
object ActionLambda {
    val label: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.install_next)) }
}

/** Rows of the install log. */
class LogListContent(private val items: List<Any?>, private val mode: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { i ->
            Text(items[i].toString(), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
        }
    }
}
