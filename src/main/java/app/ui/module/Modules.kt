/*
 * Builds the modules screen in Compose: the screen composable loads the installed module list,
 * starts an update check, and wires a file picker and activity launchers into it. Action and WebUI
 * activities reload the list when they return. A picked file goes through readModuleInfo into a
 * search sheet. Confirming that sheet copies the picked Uri into the top-level uri field and then
 * calls confirmModuleInstall. Cards keep their own remove, enable and tap-toggle state, and
 * lifecycle resume events go to handleModuleResume while the screen is composed.
 */
package app.ui.module

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.launch
import navigation.HomeViewModel

@JvmField
var uri: Uri? = null
@Composable
@JvmName("labelItem")
fun labelItem(label: String, containerColor: Color, contentColor: Color, modifier: Modifier? = Modifier, icon: ImageVector){
    // Label
    Surface(
        modifier = modifier ?: Modifier,
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        contentColor = contentColor
    ) {
        // Fixed compact sizing: a 10dp icon in a 16dp-high row, with 4dp between icon and text and
        // 4dp by 2dp padding.
        LabelItem(
            icon = icon,
            text = label,
            iconSize = 10.dp,
            containerHeight = 16.dp,
            horizontalSpacedBy = 4.dp,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp)
        )
    }
}
/**
 * Wraps one module in a pressable surface whose scale and tint come from local state, then renders
 * the inner ModuleCard with that state and the callbacks.
 */
@Composable
fun moduleCard(
    module: LocalModule,
    hasChanged: Boolean,
    newlyInstalled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onRemoveChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    onWebUiClick: () -> Unit,
) {
    // Flipped by every tap on the card surface and passed to ModuleCard; the onClick parameter is
    // not used by the surface but handed on to ModuleCard.
    val isLoading = remember { mutableStateOf(false) }
    // remember has no key, so this is seeded from module.remove only on first composition; a later
    // change in the module's value will not reseed it.
    val removeState = remember { mutableStateOf(module.remove) }
    // Seeded once from module.enable, like removeState.
    val enabledState = remember { mutableStateOf(module.enable) }

    // Press interaction for scale animation on card click
    val interactionSource = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    // True only while a press is in progress on this card's surface.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Targets 0.98 while pressed and 1 otherwise; a damping ratio of 0.5 is below 1, so the spring
    // overshoots slightly on release.
    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = androidx.compose.animation.core.spring(
            stiffness = 1500f,
            dampingRatio = 0.5f
        ),
        label = "card_scale"
    )

    val hasWebUI = module.hasWebUI
    val hasAction = module.hasAction
    // Shown as needing an update when the update check marked it (newlyInstalled: the check's map
    // entry), or when update info exists and the module is outdated.
    val needUpdate = newlyInstalled || (module.updateInfo != null && module.outdated)
    // Read from a set shared on LocalModule, separate from needUpdate, and handed to ModuleCard as
    // its own flag.
    val isNewUpdated = LocalModule.newlyInstalledIds.contains(module.id)

    // A module marked for removal is tinted errorContainer at 30% alpha; otherwise surfaceVariant
    // at 50%.
    Surface(
        onClick = { isLoading.value = !isLoading.value },
        modifier = Modifier
            .fillMaxWidth()
            .scale(scale),
        shape = RoundedCornerShape(32.dp),
        color = if (removeState.value) MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
        tonalElevation = 2.dp,
        shadowElevation = 0.dp,
        interactionSource = interactionSource,
    ) {
        // The remove callback sets removeState first, so the tint changes at once, and then
        // reports to onRemoveChange; ModuleCard returns a composable that is invoked immediately.
        ModuleCard(module, removeState, onCheckedChange, enabledState, hasWebUI, hasAction, needUpdate, isNewUpdated, isLoading, onClick, onWebUiClick, { removeState.value = it; onRemoveChange(it) }, onActionClick)()
    }
}

/**
 * Several states are kept both as a State object and a delegated var, so the same State can be
 * passed to children while this function reads and writes it directly.
 */
@Composable
fun modulesScreen(homeViewModel : HomeViewModel) {
    val modulesState = remember { mutableStateOf(emptyList<LocalModule>()) }; var modules by modulesState
    val isLoadingState = remember { mutableStateOf(true) }; var isLoading by isLoadingState
    var installUri by remember { mutableStateOf<Uri?>(null) }
    val showConfirmationDialogState = remember { mutableStateOf(false) }; var showConfirmationDialog by showConfirmationDialogState
    val selectedModuleState = remember { mutableStateOf<LocalModule?>(null) }; var selectedModule by selectedModuleState
    var showSearch by remember { mutableStateOf(false) }
    var selectedModuleInfo by remember { mutableStateOf<ModuleDisplayInfo?>(null) }
    var searchText by remember { mutableStateOf("") }
    var displayedModules by remember { mutableStateOf(emptyList<LocalModule>()) }
    var isLongPressDrag by remember { mutableStateOf(false) }
    val isRefreshingState = remember { mutableStateOf(false) }; var isRefreshing by isRefreshingState
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val expandedModuleIds by remember { mutableStateOf(emptySet<String>()) }

    // Picks a module file and prepares its info for the confirmation sheet
    val contentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        installUri = result
        if (result != null) {
            scope.launch {
                selectedModuleInfo = readModuleInfo(context, result)
                searchText = result.lastPathSegment.orEmpty()
                showSearch = true
            }
        }
    }
    // Reloads the module list whenever the action activity returns, whatever its result code.
    val actionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        scope.launch { modules = loadModules(context) }
    }
    // Same reload after a WebUI activity returns.
    val webUiLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        scope.launch { modules = loadModules(context) }
    }

    var hasChanges by remember { mutableStateOf(false) }
    // Map keyed by module id that is shared with moduleUpdateCheck and with ModulesContent as its
    // selections.
    val changedModules = remember { mutableStateMapOf<String, Boolean>() }

    // Runs once when the screen enters composition. It loads the list and mirrors it into
    // displayedModules, then clears the loading flags before starting the update check on the same
    // modulesState.
    LaunchedEffect(Unit) {
        modules = loadModules(context)
        displayedModules = modules
        isRefreshing = false
        isLoading = false
        moduleUpdateCheck(modulesState, changedModules)
    }
    // Keyed on isLoading, so it reruns on each change but acts only once loading has finished,
    // clearing changedModules and hasChanges.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            changedModules.clear()
            hasChanges = false
        }
    }

    var isPullToRefreshing by remember { mutableStateOf(false) }
    var loadProgress by remember { mutableFloatStateOf(0f) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registers one observer per lifecycleOwner, and each ON_RESUME forwards to
    // handleModuleResume. Disposal removes the observer and resets the pull-to-refresh progress.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                handleModuleResume(context, homeViewModel, contentLauncher, actionLauncher, webUiLauncher, scope)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            isPullToRefreshing = false
            loadProgress = 0f
        }
    }
    // The speed dial shares the same contentLauncher and modulesState, so its picks and reloads
    // reach this screen.
    modulesSpeedDial(homeViewModel, contentLauncher, modulesState)

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // ModulesContent returns a function that takes the Scaffold padding. The states remembered
        // inline here belong to this call site; for example, its searchText is separate from the
        // outer searchText.
        Scaffold(containerColor = Color.Transparent,) { padding ->
            ModulesContent(
                context = context,
                scope = scope,
                actions = homeViewModel,
                isLoading = isLoadingState,
                moduleList = modulesState,
                headerExpanded = remember { mutableStateOf(false) },
                searchText = remember { mutableStateOf("") },
                activeFilter = remember { mutableStateOf(ModuleFilter.ALL) },
                selections = changedModules,
                updateProgress = remember { mutableStateOf<Pair<Int, Int>?>(null) },
                hasUpdate = remember { mutableStateOf(false) },
                refreshing = isRefreshingState,
                selectedModule = selectedModuleState,
                showConfirmationDialog = showConfirmationDialogState
            )(padding)
        }
    }
    // Shown only while the flag is set and a module is selected; dismissing clears both.
    if (showConfirmationDialog && selectedModule != null) {
        val xtitleModule = homeViewModel.context
        AlertDialog(
            onDismissRequest = {
                showConfirmationDialog = false
                selectedModule = null
            },
            confirmButton = {
                ModuleDialogConfirm(xtitleModule, homeViewModel, selectedModuleState, showConfirmationDialogState)
            },
            dismissButton = {
                ModuleDialogDismiss(showConfirmationDialogState, selectedModuleState)
            },
            title = {
                ModuleDialogTitle()
            },
            text = {
                ModuleDialogText(selectedModule)
            }
        )
    }
    // The first callback closes the sheet and clears its info and text. The second closes it,
    // copies installUri into uri and then calls confirmModuleInstall.
    ModuleSearchBar(
        showSearch,
        selectedModuleInfo,
        searchText,
        {
            showSearch = false
            selectedModuleInfo = null
            searchText = ""
        },
        {
            showSearch = false
            // The assignment comes before the install call, so uri already holds the picked file
            // when confirmModuleInstall runs.
            uri = installUri
            confirmModuleInstall(homeViewModel)
        }
    )
}
