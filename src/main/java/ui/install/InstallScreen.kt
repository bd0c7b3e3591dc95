package ui.install

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import android.content.Context
import app.compose.singletons.ComposeLambdaAction
import app.task.LauncherHolder
import app.task.LauncherResultCallback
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
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.launch
import navigation.HomeViewModel

/**
 * Route "install": the screen's body is InstallScreenContent (options card, method card, start
 * button, progress panel); a picked image goes through LauncherResultCallback, the managed
 * launcher that hands the pick to the registered one. Installing to the inactive slot asks first
 * (pendingAction; its confirm is ComposeLambdaAction kind 4).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallScreen(viewModel: HomeViewModel, installViewModel: InstallViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val selectedCount = remember { mutableStateOf(0) }
    val skipOptions = remember { mutableStateOf(false) }
    val isFlashing = remember { mutableStateOf(false) }
    val isDone = remember { mutableStateOf(false) }
    val installTarget = remember { mutableStateOf(if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct) }
    val errorState = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf(false) }
    val contract = ActivityResultContracts.GetContent()
    val picker = rememberLauncherForActivityResult(contract) { uri: Uri? ->
        if (uri == null) {
            scope.launch { ShowSnackbarAction(0, snackbar, context) }
        } else {
            isFlashing.value = true
            installViewModel.startPatch(uri)
        }
    }
    val holder = remember { LauncherHolder() }.apply { launcher = picker }
    val contractState = rememberUpdatedState(contract)
    val installCallback = remember { LauncherResultCallback(holder, contractState) }
    LaunchedEffect(installViewModel.result.value) {
        if (installViewModel.result.value != null) isDone.value = true
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.install)) }) },
        snackbarHost = { SnackbarHost(snackbar) }
    ) { padding ->
        InstallScreenContent(
            rememberScrollState(), false, context, installViewModel, installCallback, selectedCount, skipOptions,
            isFlashing, isDone, installTarget, errorState, pendingAction, installViewModel.logs
        )(padding)
    }
    if (pendingAction.value) {
        AlertDialog(
            onDismissRequest = { pendingAction.value = false },
            title = { Text(stringResource(R.string.install_inactive_slot)) },
            text = { Text(stringResource(R.string.install_inactive_slot_msg)) },
            confirmButton = {
                @Suppress("UNCHECKED_CAST")
                TextButton(remember { ComposeLambdaAction(installViewModel, pendingAction, isFlashing, 4) as () -> Unit }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = { TextButton({ pendingAction.value = false }) { Text(stringResource(android.R.string.cancel)) } }
        )
    }
}

/**
 * The options card (AdvancedOptionsCard): its Next stores the three options where the installer
 * reads them (Config) and runs [onChooseApk].
 */
@Composable
fun InstallMethodOption(installStatus: Int, skipOptionsEnabled: Boolean, onSkipOptionsChange: (Boolean) -> Unit, onChooseApk: () -> Unit, enabled: Boolean) {
    val keepVerity = remember { mutableStateOf(Config.keepVerity) }
    val keepEnc = remember { mutableStateOf(Config.keepEnc) }
    val recovery = remember { mutableStateOf(Config.recovery) }
    val next = {
        Config.keepVerity = keepVerity.value
        Config.keepEnc = keepEnc.value
        Config.recovery = recovery.value
        onChooseApk()
    }
    Card(Modifier.fillMaxWidth()) {
        AdvancedOptionsCard(installStatus, next, enabled, keepVerity, keepEnc, recovery)(this)
    }
}

/** The method card (InstallMethodCardContent) over this device's methods. */
@Composable
fun InstallMethodPicker(installStatus: Int, isCompact: Boolean, method: InstallMethod, onMethodChange: (InstallMethod) -> Unit, enabled: Boolean) {
    val methods = arrayListOf(
        if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct,
        InstallMethod.SecondSlot,
        InstallMethod.SELECT_FILE
    )
    Card(Modifier.fillMaxWidth()) {
        with(InstallMethodCardContent(installStatus, methods, method, true, onMethodChange, enabled)) { invoke() }
    }
}

/**
 * The start button's action: a picked image (through the managed launcher), the inactive slot
 * after its confirm (pendingAction), else the install of [installTarget] at once.
 */
class AppRow(
    private val context: Context,
    private val installer: InstallViewModel,
    private val installCallback: LauncherResultCallback,
    private val installTarget: MutableState<InstallMethod>,
    private val errorState: MutableState<Boolean>,
    private val isFlashing: MutableState<Boolean>,
    private val isDone: MutableState<Boolean>,
    private val pendingAction: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        errorState.value = false
        when (installTarget.value) {
            InstallMethod.SELECT_FILE -> installCallback.launch("*/*")
            InstallMethod.SecondSlot -> pendingAction.value = true
            else -> {
                isFlashing.value = true
                installer.startInstall(installTarget.value)
            }
        }
    }
}

/** The start button's label. */
@Composable
fun installButtonLabel(method: InstallMethod, done: Boolean): String = stringResource(
    when {
        done -> R.string.install_done_success
        method == InstallMethod.SELECT_FILE -> R.string.install_select_file_btn
        else -> R.string.install_action
    }
)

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
