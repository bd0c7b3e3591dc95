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
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import com.topjohnwu.magisk.core.model.module.OnlineModule
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.ActionCallback
import navigation.HomeViewModel
import ui.flash.RouteContent
import java.io.File
import java.util.Locale

// The pieces modulesScreen, ModulesContent and the module card call by name.

/** The element type of the module list. */
typealias Modules = LocalModule

/** Which modules the list shows. */
enum class ModuleFilter { ALL, ENABLED, DISABLED }

/** What the card's switch asks the navigator to do with a module. */
enum class ModuleAction { ENABLE_MODULE, TOGGLE_MODULE }

/** The card's switch: ENABLE_MODULE turns the module on, TOGGLE_MODULE flips it. */
operator fun HomeViewModel.invoke(action: ModuleAction, module: LocalModule) {
    when (action) {
        ModuleAction.ENABLE_MODULE -> module.enable = true
        ModuleAction.TOGGLE_MODULE -> module.enable = !module.enable
    }
}

/** A module marked for removal is not switched on in one step. */
fun CoroutineScope.canAutoEnableModule(module: LocalModule): Boolean = !module.remove

/** Whether the module's update JSON was read. */
val OnlineModule?.hasUpdate: Boolean get() = this != null

/** By name, ignoring case; when updates are shown, modules with an update come first. */
fun sortModules(list: List<LocalModule>, hasUpdate: Boolean): List<LocalModule> {
    val byName = list.sortedBy { it.name.lowercase(Locale.ROOT) }
    return if (hasUpdate) byName.sortedByDescending { it.updateInfo != null && it.outdated } else byName
}

/** Keeps the modules the filter allows whose name, author, description or id contains the query. */
fun filter(list: List<LocalModule>, filter: ModuleFilter, query: String): List<LocalModule> {
    val q = query.trim().lowercase(Locale.ROOT)
    return list.filter {
        when (filter) {
            ModuleFilter.ALL -> true
            ModuleFilter.ENABLED -> it.enable
            ModuleFilter.DISABLED -> !it.enable
        }
    }.filter {
        q.isBlank() || listOf(it.name, it.author, it.description, it.id).any { s -> s.lowercase(Locale.ROOT).contains(q) }
    }
}

/**
 * A checkbox to pick a module that has an update. Returns true when it drew the module itself, so
 * the caller skips the card; it never does, the card follows the checkbox.
 */
@Composable
fun ModuleCheckboxItem(module: LocalModule, selected: Boolean, onCheckedChange: (Boolean) -> Unit): Boolean {
    if (module.updateInfo != null && module.outdated) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = selected, onCheckedChange = onCheckedChange)
            Text(stringResource(R.string.module_action_update), style = MaterialTheme.typography.labelLarge)
        }
    }
    return false
}

/** List header: title with search and install buttons, and when expanded the search field and filters. */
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
                IconButton(onClick = { headerExpanded.value = !headerExpanded.value }) {
                    Icon(Icons.Filled.Search, stringResource(R.string.hide_search))
                }
                IconButton(onClick = ActionCallback(actions, 13)) {
                    Icon(Icons.Filled.Add, stringResource(R.string.install))
                }
            }
            if (refreshing.value) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (headerExpanded.value) {
                OutlinedTextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.hide_filter_hint)) }
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ModuleFilter.entries.forEach { f ->
                        FilterChip(
                            selected = activeFilter.value == f,
                            onClick = { activeFilter.value = f },
                            label = { Text(f.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }) }
                        )
                    }
                }
            }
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
 * The list's card for one module, wired as the first commit's ModuleItemsContent wires it: the
 * switch goes to [onCheckedChange]; removal is ModuleToggleAction 0; the action runs on the flash
 * route; the update button opens the update dialog (ModuleSelectAction 0); WebUI is WebUiLaunchAction.
 * An update the check found ([updates], written by moduleUpdateCheck) shows as the compiled list
 * shows it, through moduleCard's third argument.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ModuleCard(
    context: Context,
    scope: CoroutineScope,
    actions: HomeViewModel,
    moduleList: MutableState<List<Modules>>,
    selectedModule: MutableState<LocalModule?>,
    showConfirmationDialog: MutableState<Boolean>,
    updates: SnapshotStateMap<String, Boolean>,
    module: LocalModule,
    hasChanged: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    moduleCard(
        module = module,
        hasChanged = hasChanged,
        newlyInstalled = updates[module.id] == true,
        onCheckedChange = onCheckedChange,
        onRemoveChange = ModuleToggleAction(0, moduleList, scope, module) as (Boolean) -> Unit,
        onClick = { actions.navigate("flash/action?uri=" + Uri.encode(File(module.base, "action.sh").path)) },
        onActionClick = ModuleSelectAction(0, selectedModule, module, showConfirmationDialog) as () -> Unit,
        onWebUiClick = WebUiLaunchAction(actions, module) as () -> Unit,
    )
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
