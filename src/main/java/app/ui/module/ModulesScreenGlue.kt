package app.ui.module

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.singletons.ComposableSingletons
import app.ui.compose3.LabelItemLambda
import app.ui.home.ComposeLambda2
import com.topjohnwu.magisk.core.model.module.LocalModule
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActionCallback
import navigation.HomeViewModel
import ui.flash.RouteContent

// The pieces modulesScreen, ModulesContent and the module card call by name.

/** The element type of the module list. */
typealias Modules = LocalModule

/** Which modules the list shows. */
enum class ModuleFilter { ALL, ENABLED, DISABLED }

/** A module marked for removal is not switched on in one step. */
fun CoroutineScope.canAutoEnableModule(module: LocalModule): Boolean = !module.remove

/**
 * List header: title with the install button. The first commit's list body filters nothing, so
 * the header takes no search text or filter.
 */
fun LazyListScope.ModuleListHeader(
    headerExpanded: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
    searchText: MutableState<String>,
    actions: HomeViewModel,
    activeFilter: MutableState<ModuleFilter>,
    selections: SnapshotStateMap<String, Boolean>,
    moduleList: MutableState<List<Modules>>,
) {
    item(key = "header", contentType = "header") {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "${stringResource(R.string.modules)} (${moduleList.value.size})",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(onClick = ActionCallback(actions, 13)) {
                    Icon(Icons.Filled.Add, stringResource(R.string.install))
                }
            }
            if (refreshing.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

/** Progress of a running update of several modules. */
@Composable
fun ModuleUpdateProgressBlock(done: Int, total: Int) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("$done / $total", style = MaterialTheme.typography.bodySmall)
        LinearProgressIndicator(progress = { if (total > 0) done.toFloat() / total else 0f }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * A badge's icon and text: the first commit's row (LabelItemLambda's default kind: 14 dp icon,
 * labelSmall Medium text, 10 by 4 dp padding), which sizes itself.
 */
@Composable
fun LabelItem(icon: ImageVector, text: String, iconSize: Dp, containerHeight: Dp, horizontalSpacedBy: Dp, contentPadding: PaddingValues) {
    LabelItemLambda(1, icon, text).invoke(currentComposer, 0)
}

/**
 * Switch thumb and the labels of the gate and empty-state buttons: the first commit's bodies
 * (ComposableSingletons' update and install labels; module ComposableLambdas 3, Home + go_to_home,
 * for the setup gate, whose button goes home).
 */
object AppSingletons {
    val checkedThumb: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(SwitchDefaults.IconSize))
    }
    val updateButtonContent = ComposableSingletons.updateButtonContent
    val setupButtonContent: @Composable RowScope.() -> Unit = { ModuleListLambdas.sharedLambda3.invoke(this, currentComposer, 0) }
    val emptyButtonContent = ComposableSingletons.installButtonText
}

/** The installed modules, read off the main thread. */
suspend fun loadModules(context: Context): List<LocalModule> = withContext(Dispatchers.IO) { installedModules() }

/** On resume, the empty state's install button gets this screen's zip picker (RouteContent 1). */
fun handleModuleResume(
    context: Context,
    homeViewModel: HomeViewModel,
    contentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    actionLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    webUiLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    scope: CoroutineScope,
) {
    ModuleLaunchers.install = RouteContent(contentLauncher, 1)
}

/** Update dialog buttons: the first commit's row (ComposeLambda2 kind 5): open the zip in the browser, or install it. */
@Composable
fun ModuleDialogConfirm(context: Context, homeViewModel: HomeViewModel, selectedModule: MutableState<LocalModule?>, showConfirmationDialog: MutableState<Boolean>) {
    ComposeLambda2(context, homeViewModel, selectedModule, showConfirmationDialog).invoke(currentComposer, 0)
}

@Composable
fun ModuleDialogDismiss(showConfirmationDialog: MutableState<Boolean>, selectedModule: MutableState<LocalModule?>) {
    TextButton(onClick = {
        showConfirmationDialog.value = false
        selectedModule.value = null
    }) { Text(stringResource(R.string.update_later)) }
}

@Composable
fun ModuleDialogTitle() {
    Text(stringResource(R.string.update_available_title))
}

@Composable
fun ModuleDialogText(module: LocalModule?) {
    if (module != null) Text("${module.name}: ${module.version} → ${module.updateInfo?.version.orEmpty()}")
}

/** Confirm sheet for a picked module zip: its name, version, author and description. */
@Composable
fun ModuleSearchBar(show: Boolean, info: ModuleDisplayInfo?, fileName: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, enabled = info != null) { Text(stringResource(R.string.install)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.confirm_install_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(stringResource(R.string.confirm_install, info?.name?.ifEmpty { fileName } ?: fileName))
                if (info != null) {
                    if (info.version.isNotEmpty()) Text(info.version, style = MaterialTheme.typography.bodySmall)
                    if (info.author.isNotEmpty()) Text(info.author, style = MaterialTheme.typography.bodySmall)
                    if (info.description.isNotEmpty()) Text(info.description, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    )
}

/** Hands the picked zip (already in [uri]) to the flash screen. */
fun confirmModuleInstall(homeViewModel: HomeViewModel) {
    homeViewModel.navigate("flash/flash?uri=pending")
}

/** Copies the picked zip to the cache and reads its module.prop; null when the copy task gives nothing. */
suspend fun readModuleInfo(context: Context, uri: Uri): ModuleDisplayInfo? {
    var name = uri.lastPathSegment.orEmpty()
    var size = 0L
    withContext(Dispatchers.IO) {
        runCatching {
            context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val s = c.getColumnIndex(OpenableColumns.SIZE)
                    if (n >= 0) c.getString(n)?.let { name = it }
                    if (s >= 0) size = c.getLong(s)
                }
            }
        }
    }
    val copier = ModuleZipCopier(context, uri, size, androidx.compose.runtime.mutableStateOf(false), androidx.compose.runtime.mutableStateOf(name), null)
    @Suppress("UNCHECKED_CAST")
    return withContext(Dispatchers.IO, copier as suspend CoroutineScope.() -> ModuleDisplayInfo?)
}
