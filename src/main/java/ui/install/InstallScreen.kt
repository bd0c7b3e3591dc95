package ui.install

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.bridge.ComposeLambda
import app.compose.bridge.DeferredAction
import app.compose.compiled.items
import app.compose.singletons.ComposableSingletons
import app.compose.singletons.ComposeLambdaAction
import app.task.LauncherHolder
import app.task.LauncherResultCallback
import app.ui.home.ConfigSyncEffect
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.HomeViewModel
import ui.flash.ItemAccessor
import ui.flash.LogLineContent
import ui.flash.ComposeLambda as FlashLambda

/**
 * Route "install", under the app's title bar: the screen's body is InstallScreenContent (options
 * card, method card, start button, progress panel) with the snackbar host of bridge ComposeLambda
 * kind 6; a picked image goes through LauncherResultCallback, the managed launcher that hands the
 * pick to the registered one, and is patched by DeferredAction kind 2. Installing to the inactive
 * slot asks first (pendingAction; its confirm is ComposeLambdaAction kind 4).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InstallScreen(viewModel: HomeViewModel, installViewModel: InstallViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val selectedCount = remember { mutableStateOf(0) }
    val skipOptions = remember { mutableStateOf(false) }
    val isFlashing = remember { mutableStateOf(false) }
    // true while the file picker is open (the start button's label then waits for the file)
    val waitingFile = remember { mutableStateOf(false) }
    val installTarget = remember { mutableStateOf(if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct) }
    val errorState = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf(false) }
    val contract = ActivityResultContracts.GetContent()
    val picker = rememberLauncherForActivityResult(contract) { uri: Uri? ->
        waitingFile.value = false
        if (uri == null) {
            scope.launch { ShowSnackbarAction(0, snackbar, context) }
        } else {
            DeferredAction(installViewModel, uri, isFlashing, errorState, 2).invoke()
        }
    }
    val holder = remember { LauncherHolder() }.apply { launcher = picker }
    val contractState = rememberUpdatedState(contract)
    val installCallback = remember { LauncherResultCallback(holder, contractState) }

    Scaffold(snackbarHost = ComposeLambda(snackbar, 6) as @Composable () -> Unit) { padding ->
        InstallScreenContent(
            rememberScrollState(), false, context, installViewModel, installCallback, selectedCount, skipOptions,
            isFlashing, waitingFile, installTarget, errorState, pendingAction, installViewModel.logs
        )(padding)
    }
    if (pendingAction.value) {
        AlertDialog(
            onDismissRequest = { pendingAction.value = false },
            title = FlashLambda(13) as @Composable () -> Unit,
            text = FlashLambda(14) as @Composable () -> Unit,
            confirmButton = {
                TextButton(remember { ComposeLambdaAction(installViewModel, pendingAction, isFlashing, 4) as () -> Unit }, content = ComposableSingletons.installOkText)
            },
            dismissButton = { TextButton({ pendingAction.value = false }, content = ComposableSingletons.installCancelText) }
        )
    }
}

/**
 * The options card (AdvancedOptionsCard): each switch's value goes where the installer reads it
 * (ConfigSyncEffect variants 2, 3 and 5); its Next runs [onChooseApk].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InstallMethodOption(installStatus: Int, skipOptionsEnabled: Boolean, onSkipOptionsChange: (Boolean) -> Unit, onChooseApk: () -> Unit, enabled: Boolean) {
    val keepVerity = remember { mutableStateOf(Config.keepVerity) }
    val keepEnc = remember { mutableStateOf(Config.keepEnc) }
    val recovery = remember { mutableStateOf(Config.recovery) }
    LaunchedEffect(keepVerity.value) { (ConfigSyncEffect(keepVerity, null, 2) as suspend CoroutineScope.() -> Unit)(this) }
    LaunchedEffect(keepEnc.value) { (ConfigSyncEffect(keepEnc, null, 3) as suspend CoroutineScope.() -> Unit)(this) }
    LaunchedEffect(recovery.value) { (ConfigSyncEffect(recovery, null, 5) as suspend CoroutineScope.() -> Unit)(this) }
    Card(Modifier.fillMaxWidth()) {
        AdvancedOptionsCard(installStatus, onChooseApk, enabled, keepVerity, keepEnc, recovery)(this)
    }
}

/**
 * The method card (InstallMethodCardContent) over this device's methods; a method other than
 * patching a file needs root, else the card shows its root-required note.
 */
@Composable
fun InstallMethodPicker(installStatus: Int, isCompact: Boolean, method: InstallMethod, onMethodChange: (InstallMethod) -> Unit, enabled: Boolean) {
    val methods = arrayListOf(
        if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct,
        InstallMethod.SecondSlot,
        InstallMethod.SELECT_FILE
    )
    Card(Modifier.fillMaxWidth()) {
        with(InstallMethodCardContent(installStatus, methods, method, Info.isRooted || method == InstallMethod.SELECT_FILE, onMethodChange, enabled)) { invoke() }
    }
}

/**
 * The start button's action: a picked image (through the managed launcher; [isDone] holds the
 * wait for the file), the inactive slot after its confirm (pendingAction), else the install of
 * [installTarget] at once.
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
            InstallMethod.SELECT_FILE -> {
                isDone.value = true
                installCallback.launch("*/*")
            }
            InstallMethod.SecondSlot -> pendingAction.value = true
            else -> {
                isFlashing.value = true
                installer.startInstall(installTarget.value)
            }
        }
    }
}

/** One method row of the method card. */
@Composable
fun InstallMethodOption(method: InstallMethod, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
    OptionRowLambda(selected, onClick, enabled, method)(currentComposer, 0)
}

/** Shown under "select a file": which image to pick (ComposableSingletons.selectFileCardContent). */
@Composable
fun AnimatedVisibilityScope.LocalFilePicker() = ComposableSingletons.selectFileCardContent(this)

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
    val label: @Composable RowScope.() -> Unit get() = ComposableSingletons.installNextText
}

/** Rows of the install log: LogLineContent (mode 1 for the list's first layout, else 2) colours each line by its prefix. */
@Suppress("UNCHECKED_CAST")
class LogListContent(private val items: List<Any?>, private val mode: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val lines = ArrayList(items)
        val kind = if (mode == 0) 1 else 2
        scope.items(lines.size, null, ItemAccessor(lines, kind), composableLambdaInstance(-632812321, true, LogLineContent(lines, kind)))
    }
}
