/*
 * Builds the app's root Compose screen: a scaffold whose top and bottom bars surround a navigation
 * host, several flag-driven alert dialogs, activity-result launchers that feed an install-confirm
 * dialog, and an animated overlay above everything. Route changes flow from the nav controller's
 * back-stack flow into one shared route state, which the bars and the flash-route check read.
 * Whenever download progress changes outside flash routes, its status text is copied into state
 * that decides whether the snackbar shows. TransitionAwareContent blocks touches on a destination
 * until its lifecycle is resumed, and pageIndex maps route strings to fixed integer positions.
 * magiskApp and stubRestoreDialog run the composables for callers that hold a Composer.
 */
@file:JvmName("MainActivityComposeKt")

package app.ui.compose2

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.composeIn
import app.compose.singletons.ComposableSingletons
import app.ui.dialog.InstallConfirmDialog
import app.ui.module.MagiskDialogs
import app.ui.components.DownloadProgress
import app.ui.components.IndicatorState
import com.topjohnwu.magisk.core.Config
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * JvmField exposes this as a plain static field. MagiskApp's parameter of the same name shadows
 * it, so that function never reads this value.
 */
@JvmField
var launchKey: Long = 0L

/**
 * Refers to the same DownloadProgress object that MagiskApp reads, exposed as a static field
 * through JvmField.
 */
@JvmField
val navDestinations = DownloadProgress

/**
 * Turns the entry's lifecycle events into Compose state and returns true only while the state is
 * RESUMED. Until the first event arrives, the INITIALIZED start value makes the result false.
 */
@Composable
private fun NavBackStackEntry.lifecycleIsResumed(): Boolean {
    val state by callbackFlow {
        // The observer ignores which event fired and sends the lifecycle's current state, so every
        // transition yields a fresh value.
        val observer = LifecycleEventObserver { _, _ -> trySend(lifecycle.currentState) }
        lifecycle.addObserver(observer)
        // When collection stops, for example because the caller leaves composition, the observer
        // is removed so the lifecycle keeps no reference to it.
        awaitClose { lifecycle.removeObserver(observer) }
    }.collectAsState(Lifecycle.State.INITIALIZED)
    return state == Lifecycle.State.RESUMED
}

/**
 * Draws content, then places a full-size layer on top of it while the entry is not resumed.
 * Because the layer is declared later inside the Box, it sits above the content and receives
 * pointer events first.
 */
@Composable
@JvmName("transitionAwareContent")
fun TransitionAwareContent(
    magiskDialogs: NavBackStackEntry,
    content: @Composable () -> Unit
) {
    val resumed = magiskDialogs.lifecycleIsResumed()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        if (!resumed) {
            // Swallows all touches while the destination is not resumed
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            // This loop has no exit of its own. It ends only when the pointerInput
                            // coroutine is cancelled, which happens once resumed becomes true and
                            // this Box leaves composition.
                            while (true) {
                                awaitPointerEvent().changes.forEach { it.consume() }
                            }
                        }
                    }
            )
        }
    }
}

@Composable
fun MagiskApp(
    launchKey: String,
    composeNodeFactory: () -> Unit
) {
    val navController = rememberNavController()

    // Starts at the launch route. Once the back-stack collector below runs, it holds the current
    // destination's route.
    val currentRouteState = remember { mutableStateOf<String?>(launchKey) }

    val showRestoreErrorState = remember { mutableStateOf(false) }
    var showAppUpdateState by remember { mutableStateOf(false) }
    val showMagiskUpdateState = remember { mutableStateOf(false) }
    val showCompatDialogState = remember { mutableStateOf(false) }
    val shouldBackState = remember { mutableStateOf(false) }

    // Keyed on Unit, so composeNodeFactory runs once after the first composition and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        composeNodeFactory()
    }

    // The dialog appears only when the context is a ComponentActivity. Pressing OK finishes that
    // activity.
    if (shouldBackState.value) {
        val activity = LocalContext.current as? ComponentActivity
        val dialogScope = rememberCoroutineScope()
        if (activity != null) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { dialogScope.launch { activity.finish() } }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                icon = {},
                title = {},
                text = {}
            )
        }
    }
    // onDismissRequest does nothing, and back presses and outside taps are disabled, so only OK
    // clears the flag and closes this dialog.
    if (showMagiskUpdateState.value) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { showMagiskUpdateState.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            icon = {},
            title = {},
            text = {},
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
    if (showCompatDialogState.value) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { showCompatDialogState.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            icon = {},
            title = {},
            text = {},
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    LaunchedEffect(Unit) {
    }

    Config.darkTheme

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val internetConnectedState = remember { mutableStateOf(false) }
    val showInstallUrlDialogState = remember { mutableStateOf<MagiskDialogs?>(null) }
    val installUrlTextState = remember { mutableStateOf("") }

    // A non-null Uri stores its string as the dialog text, clears the item, and sets
    // internetConnectedState, which makes InstallConfirmDialog visible. A null result, meaning
    // nothing was picked, only clears showAppUpdateState.
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { result ->
        if (result != null) {
            scope.launch {
                installUrlTextState.value = result.toString()
                showInstallUrlDialogState.value = null
                internetConnectedState.value = true
            }
        } else {
            showAppUpdateState = false
        }
    }

    // Dismissing resets visibility, item and text together. Confirming hides the dialog and pops
    // the back stack but leaves the text and item as they were.
    InstallConfirmDialog(
        visible = internetConnectedState.value,
        item = showInstallUrlDialogState.value,
        text = installUrlTextState.value,
        onDismiss = {
            internetConnectedState.value = false
            showInstallUrlDialogState.value = null
            installUrlTextState.value = ""
        },
        onConfirm = {
            internetConnectedState.value = false
            navController.popBackStack()
        }
    )

    // Any non-null result pops one destination. showAppUpdateState is cleared before the null
    // check, so it is cleared in every case.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        showAppUpdateState = false
        if (result != null) {
            navController.popBackStack()
        }
    }

    val showInstallErrorState = remember { mutableStateOf(false) }
    val installProgressState = remember { mutableFloatStateOf(0f) }

    rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { _ ->
        scope.launch {
            showAppUpdateState = false
            navController.popBackStack()
        }
    }

    // Collects for as long as the same navController is kept. A destination without a route falls
    // back to launchKey, so the route state is never set to null here.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            currentRouteState.value = entry.destination.route ?: launchKey
        }
    }

    val navItems = listOf(HomeNavItem.instance, ModulesNavItem.instance, SuperuserNavItem.instance, LogsNavItem.instance)

    // Wrapping the read in derivedStateOf means readers recompose only when
    // DownloadProgress.state's value actually changes.
    val downloadStateDerived = remember {
        derivedStateOf { DownloadProgress.state.value }
    }

    val magiskVersionState = remember { mutableStateOf("") }
    val showSnackbarState = remember { mutableStateOf(false) }

    val isTransparentColor = Color(0xFF4CAF50)
    val isWhiteColor = Color(0xFFF44336)

    // A route such as "flash/abc" gives true. A null route makes the safe call yield null, and
    // null == true gives false.
    val isInFlashPage = currentRouteState.value?.startsWith("flash/") == true

    // Runs again when the download state changes or the flash flag flips. On flash routes it does
    // nothing, so the previous text and snackbar flag stay. An empty status text, for example,
    // sets the snackbar flag to false.
    LaunchedEffect(downloadStateDerived.value, isInFlashPage) {
        if (!isInFlashPage) {
            magiskVersionState.value = DownloadProgress.statusText.value
            showSnackbarState.value = magiskVersionState.value.isNotEmpty()
        }
    }

    LaunchedEffect(currentRouteState.value) {
        snapshotFlow { downloadStateDerived.value }.collect {}
    }

    // Both transitions last 150 ms. The overlay fades from alpha 0 and scales from 0.8 up to full
    // size on enter, and reverses this on exit.
    val enterTransition = fadeIn(tween(150), initialAlpha = 0.0f) + scaleIn(tween(150), initialScale = 0.8f)
    val exitTransition = fadeOut(tween(150), targetAlpha = 0.0f) + scaleOut(tween(150), targetScale = 0.8f)

    Box(modifier = Modifier.fillMaxSize()) {
        // Both bars receive the same route state and navItems. The NavHost starts at launchKey and
        // applies the Scaffold's padding, so its content stays clear of the bars.
        Scaffold(
            topBar = {
                val menuState = remember { mutableStateOf(false) }
                AppTopBarContent(downloadStateDerived, showSnackbarState, magiskVersionState, currentRouteState as MutableState<String>, isTransparentColor.value.toLong(), isWhiteColor.value.toLong(), navItems, navController, menuState)(currentComposer, 0)
            },
            bottomBar = { ComposeLambdaSwitch(navItems, navController, false, currentRouteState as MutableState<String>)() }
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = launchKey,
                modifier = Modifier.padding(padding),
                builder = { NavHostBuilder(navController, 0).invoke(this) }
            )
        }

        // The overlay shows whenever the screen shown has published speed-dial actions.
        val isFlashRouteActive = IndicatorState.content.value.isNotEmpty()

        // Declared after the Scaffold inside the same Box, so it draws above the whole scaffold
        // while IndicatorState.content is non-empty.
        AnimatedVisibility(
            isFlashRouteActive,
            modifier = Modifier.fillMaxSize(),
            enter = enterTransition,
            exit = exitTransition,
            content = ComposableSingletons.speedDialContent
        )
    }
}

/**
 * OK runs composeNodeFactory. onDismissRequest is empty, so a back press or an outside tap leaves
 * the dialog open.
 */
@Composable
fun StubRestoreDialog(composeNodeFactory: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = composeNodeFactory) {
                Text(stringResource(android.R.string.ok))
            }
        },
        icon = {},
        title = {},
        text = {},
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    )
}

/**
 * Branches are checked in order and the first match wins. If a nav item's route equals one of the
 * literal strings below, the nav item's value is returned. For example, "theme" gives 5,
 * "grant_root" gives 4, and null or any unknown route gives 0.
 */
fun pageIndex(route: String?): Int = when (route) {
    HomeNavItem.instance.route -> 0
    ModulesNavItem.instance.route -> 2
    SuperuserNavItem.instance.route -> 3
    LogsNavItem.instance.route -> 4
    SettingsNavItem.instance.route -> 5
    "online_modules" -> 3
    "theme" -> 5
    "denylist", "grant_root" -> 4
    else -> 0
}

/** The compiled-form entry points OnCreateContent calls. */
fun magiskApp(launchKey: String, composeNodeFactory: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { MagiskApp(launchKey, composeNodeFactory) }

/**
 * Runs StubRestoreDialog through composeIn with the given composer. The changed argument is
 * accepted but not read.
 */
fun stubRestoreDialog(composeNodeFactory: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { StubRestoreDialog(composeNodeFactory, onDismiss) }
