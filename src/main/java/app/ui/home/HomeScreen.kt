/*
 * Builds the home screen from a scrolling column of cards that enter with a delayed slide-up
 * animation. HomeScreen loads module and superuser counts, update info and pending sheet or dialog
 * flags in one-shot effects, then holds them as Compose state. A pager shows MagiskStatusCard and,
 * when the app update's versionCode is above 30700, an AppUpdateCard, with an auto-advancing dot
 * indicator. StatsWaveCard turns the two counts into a ratio and wave phases for its content, and
 * UpdateDialog opens a full-height bottom sheet. Child lambdas receive MutableState holders rather
 * than plain values so they can write the flags that open and close dialogs.
 */
package app.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.github.x0eg0.magisk.R
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.model.UpdateInfo
import app.ui.compose.ThemeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Card for a pending app update that also shows download progress. Its two state holders are
 * handed to DownloadProgressCollector, which writes them as download reports arrive, and
 * AppUpdateCardContent reads them on the next recomposition.
 */
@Composable
fun AppUpdateCard(
    version: String,
    onClick: () -> Unit,
    scrollState: ScrollState
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // -1 until a download reports a fraction
    val progressState = remember { mutableFloatStateOf(-1f) }; val progress by progressState
    // The holder and its read-only delegate are split so the collector can write the holder while
    // this composable only reads the delegate.
    val isDownloadingState = remember { mutableStateOf(false) }; val isDownloading by isDownloadingState

    // Keyed on the lifecycle owner, so collection restarts if the owner changes and is cancelled
    // when the card leaves composition. The collector runs with the effect's scope as its
    // receiver, which ties it to that lifetime.
    LaunchedEffect(lifecycleOwner) {
        // ContentLambda2 kind 9 reads each app download report into both states and the shared
        // DownloadProgress that the status line under the top bar follows.
        (DownloadProgressCollector(lifecycleOwner, isDownloadingState, progressState, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // The shadow uses the same 32dp rounded shape as the card so its outline follows the rounded
    // corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(32.dp)
            ),
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        AppUpdateCardContent(
            scrollState = scrollState,
            version = version,
            isDownloading = isDownloading,
            progress = progress,
            onClick = onClick
        )
    }
}

/**
 * Root home composable. Every LaunchedEffect(Unit) below runs once per entry into composition, so
 * state loaded there starts at its default on the first frame and is replaced when the effect
 * finishes.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Starts false and is flipped right after the first composition, so AnimatedVisibility sees a
    // change from hidden to visible and plays its enter animation instead of showing the cards at
    // once.
    var showCards by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        showCards = true
    }

    var moduleCount by remember { mutableIntStateOf(0) }
    var superuserCount by remember { mutableIntStateOf(0) }

    // The counts stay 0 until loadModuleStats reports back, and StatsWaveCard then animates up
    // from 0 to the new values.
    LaunchedEffect(Unit) {
        loadModuleStats(
            onResult = { modules, su ->
                moduleCount = modules
                superuserCount = su
            }
        )
    }

    // Update check state
    var update by remember { mutableStateOf(Info.update) }
    // Update info is first taken from Info, then reloaded below after refreshUpdateInfo, so the
    // first frame can show older values.
    val magiskUpdateAvailable = update.versionCode > Info.env.versionCode
    var appUpdate by remember { mutableStateOf(Info.appUpdate) }
    // Decides whether the pager has a second page, whether the auto-advance loop runs and whether
    // the indicator is drawn.
    val hasUpdate = appUpdate.versionCode > 30700
    var showUpdateDialog by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Reload the latest update info
        refreshUpdateInfo()
        update = Info.update
        appUpdate = Info.appUpdate
    }

    var showChangelog by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    // Written before showChangelog in the effect below, so the sheet is first composed with the
    // fetched request id rather than the initial 0.
    var sheetRequestId by remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        sheetRequestId = pendingSheetRequest()
        showChangelog = shouldFlashChangelog()
        showDialog = shouldShowDialog()
    }

    if (showChangelog) {
        BottomModalSheet(
            onDismiss = { showChangelog = false },
            requestID = sheetRequestId
        )
    }

    if (showDialog) {
        // Confirming calls applyBackgroundBlur(false) on the view model. Only onDismissRequest
        // clears showDialog here.
        DialogHost(
            onConfirm = { viewModel.applyBackgroundBlur(false) },
            onDismissRequest = { showDialog = false }
        )
    }
    EnvCheckDialogs(viewModel)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The page count lambda is read again whenever hasUpdate changes, giving 2 pages with an
        // update and 1 without.
        val pagerState = rememberPagerState(initialPage = 0) { if (hasUpdate) 2 else 1 }

        // Keyed on hasUpdate, so the loop starts when an update appears and is cancelled when it
        // goes away. Each tick computes next from the current page, so with 2 pages it alternates
        // 0, 1, 0. A manual swipe or dot tap changes where the next tick continues from.
        LaunchedEffect(hasUpdate) {
            if (hasUpdate) {
                while (true) {
                    delay(3000)
                    val next = (pagerState.currentPage + 1) % pagerState.pageCount
                    pagerState.animateScrollToPage(next)
                }
            }
        }

        // The lambda passes the full height as the start offset, so the pager slides up from one
        // full height below while fading in over 400ms.
        AnimatedVisibility(
            visible = showCards,
            enter = fadeIn(tween(400)) + slideInVertically(tween(400)) { it }
        ) {
            // beyondViewportPageCount = 1 keeps the neighbouring page composed. With only two
            // pages, both stay composed, so the AppUpdateCard's download collector keeps running
            // while the status card is on screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                beyondViewportPageCount = 1,
                pageSpacing = 0.dp
            ) { page ->
                if (page == 0 || !hasUpdate) {
                    MagiskStatusCard(viewModel = viewModel, scrollState = scrollState)
                } else {
                    AppUpdateCard(
                        version = appUpdate.version,
                        onClick = { showUpdateDialog = true },
                        scrollState = scrollState
                    )
                }
            }
        }

        // Pager indicator for controlling sliders
        if (hasUpdate && showCards) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Draws exactly two dots, which matches the page count whenever hasUpdate is true,
                // the only case in which this row is shown.
                repeat(2) { iteration ->
                    val isSelected = pagerState.currentPage == iteration
                    // The selected dot animates from 8dp to 24dp wide, and the others shrink back
                    // to 8dp.
                    val width by animateDpAsState(if (isSelected) 24.dp else 8.dp)
                    val color by animateColorAsState(
                        if (isSelected) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
                    )

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(width = width.value.dp, height = 8.dp)
                            .clip(CircleShape)
                            .background(color)
                            .clickable {
                                // animateScrollToPage suspends, so the tap launches it in the
                                // screen's coroutine scope rather than calling it from the click
                                // handler.
                                scope.launch {
                                    pagerState.animateScrollToPage(iteration)
                                }
                            }
                    )
                }
            }
        }

        if (showUpdateDialog) {
            UpdateDialog(updates = appUpdate, onDismiss = { showUpdateDialog = false })
        }

        // Same enter animation as the pager, with a 300ms delay so the stats card arrives after
        // the status card.
        AnimatedVisibility(
            visible = showCards,
            enter = fadeIn(tween(400, delayMillis = 300)) + slideInVertically(
                animationSpec = tween(400, delayMillis = 300),
                initialOffsetY = { it }
            )
        ) {
            StatsWaveCard(
                moduleCount = moduleCount,
                superuserCount = superuserCount,
                onClickModules = { viewModel.navigateToModules() },
                onClickSu = { viewModel.navigateToSuperuser() }
            )
        }
        // Trailing blank space at the end of the scrolling column so the last card can scroll
        // further up.
        Spacer(Modifier.height(88.dp))
    }
}

/**
 * Stacks a small label over a semibold value. The alignment applies to both lines.
 */
@Composable
fun InfoItem(title: String, value: String, horizontalAlignment: Alignment.Horizontal = Alignment.Start) {
    Column(horizontalAlignment = horizontalAlignment) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Status card whose body is drawn by HomeScreenLambda, and the dialog that the body's uninstall
 * button opens by setting isExpanded.
 */
@Composable
fun MagiskStatusCard(
    viewModel: HomeViewModel,
    scrollState: ScrollState
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read directly from Info.env on each composition, not held in Compose state.
    val isStatus = Info.env.isActive

    // Each flag is kept both as a holder and as a delegate, so the lambdas below can write the
    // holder while this function reads the delegate.
    val isExpandedState = remember { mutableStateOf(false) }; var isExpanded by isExpandedState
    val showGlowDialogState = remember { mutableStateOf(false) }; var showGlowDialog by showGlowDialogState

    // Update check state
    var update by remember { mutableStateOf(Info.update) }
    val magiskUpdateAvailable = update.versionCode > Info.env.versionCode
    // Re-reads Info.update once after the first composition, picking up any change made since the
    // remembered value was captured.
    LaunchedEffect(Unit) {
        update = Info.update
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(32.dp)
            ),
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        // HomeCardContent's body is HomeScreenLambda mode 0; its uninstall button sets isExpanded.
        val updateState = remember(update) { mutableStateOf<UpdateInfo?>(update) }
        // Because remember is keyed on update, a new holder is built each time update changes, so
        // the body sees the latest value.
        HomeScreenLambda(scrollState, isStatus, updateState, context, viewModel, isExpandedState)(this, currentComposer, 0)
    }

    // The uninstall dialog. Dismissing it resets showGlowDialog, the restore's busy flag, to false.
    // Cancel and complete uninstall (CardContentLambda 0) and restore images (ComposeLambda2 0) close it.
    if (isExpanded) {
        // Both dismissing and the button lambdas clear isExpanded, which removes the dialog on the
        // next recomposition.
        AlertDialog(
            onDismissRequest = {
                isExpanded = false
                showGlowDialog = false
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            confirmButton = {
                CardContentLambda(viewModel, isExpandedState, showGlowDialogState, 0)(currentComposer, 0)
            },
            dismissButton = {
                ComposeLambda2(scope, context, showGlowDialogState, isExpandedState, 0).invoke(currentComposer, 0)
            },
            icon = {
                ModulesComposables.modulesItemActionLambda.invoke(currentComposer, 0)
            },
            title = {
                ModulesComposables.modulesToggleLambda.invoke(currentComposer, 0)
            },
            text = {
                ModulesComposables.modulesRemoveLambda.invoke(currentComposer, 0)
            }
        )
    }
}

/**
 * Card that compares module and superuser counts. It animates the shown counters, the split ratio,
 * a one-time fade-in progress and three endless wave phases, and passes them all to ModuleContent.
 */
@Composable
fun StatsWaveCard(
    moduleCount: Int,
    superuserCount: Int,
    onClickModules: () -> Unit,
    onClickSu: () -> Unit
) {
    val scope = rememberCoroutineScope()

    val total = moduleCount + superuserCount
    // Share of modules in the total, for example 3 modules and 1 superuser give 0.75. A total of 0
    // falls back to an even 0.5 instead of dividing by zero.
    val targetRatio = if (total == 0) 0.5f else moduleCount.toFloat() / total.toFloat()

    // Animate the displayed counters (smooth increment)
    var moduleTarget by remember { mutableStateOf(0) }
    // The target starts at 0 and is set in the effect below, so the counter counts up from 0 over
    // 1000ms when the card first appears and eases to new values after that.
    val animatedModuleCount by animateIntAsState(moduleTarget, tween(1000, easing = FastOutSlowInEasing), label = "moduleCount")
    var superuserTarget by remember { mutableStateOf(0) }
    val animatedSuperuserCount by animateIntAsState(superuserTarget, tween(1000, easing = FastOutSlowInEasing), label = "superuserCount")

    LaunchedEffect(moduleCount, superuserCount) {
        moduleTarget = moduleCount
        superuserTarget = superuserCount
    }

    var animationProgressTarget by remember { mutableStateOf(0f) }
    // Goes from 0 to 1 over 1200ms only once per entry into composition, because its target is
    // raised once by a Unit-keyed effect.
    val animationProgress by animateFloatAsState(
        targetValue = animationProgressTarget,
        animationSpec = tween(1200, easing = FastOutSlowInEasing),
        label = "waveAlpha"
    )

    LaunchedEffect(Unit) {
        animationProgressTarget = 1f
    }

    // Eases the split toward the new ratio over 1000ms instead of jumping when the counts change.
    val progress by animateFloatAsState(
        targetValue = targetRatio,
        animationSpec = tween(1000, easing = FastOutSlowInEasing),
        label = "ratio"
    )

    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val infinite = rememberInfiniteTransition(label = "waves")
    // Three phases run from 0 to 2π with periods of 8000, 5500 and 3500ms. Each one jumps back to
    // 0 at the end of its cycle, and the different periods keep the waves out of step.
    val wave1Phase by infinite.animateFloat(0f, 2f * Math.PI.toFloat(), infiniteRepeatable(tween(8000, easing = LinearEasing), RepeatMode.Restart), label = "wavePhase1")
    val wave2Phase by infinite.animateFloat(0f, 2f * Math.PI.toFloat(), infiniteRepeatable(tween(5500, easing = LinearEasing), RepeatMode.Restart), label = "wavePhase2")
    val wave3Phase by infinite.animateFloat(0f, 2f * Math.PI.toFloat(), infiniteRepeatable(tween(3500, easing = LinearEasing), RepeatMode.Restart), label = "wavePhase3")

    // Theme colors (prefer dynamic colorScheme surfaces)
    val cs = MaterialTheme.colorScheme
    val modulesColor = cs.primary
    val modulesColorSoft = cs.primaryContainer

    // Default neutral surfaces from colorScheme
    val bg = cs.surface

    // Fixed superuser colours are used whenever the theme is neither Ramadan nor Candy.
    val superuserColor = Color(0xFF00897B)
    val superuserColorSoft = Color(0xFF00695C)
    val candySuperuserColor = Color(0xFFD32F2F)
    val candySuperuserColorSoft = Color(0xFFB71C1C)

    // Theme-aware overrides for Candy (Piplup/Fraxure) and Ramadan
    val themeMode = ThemeMode.current()
    val isCandy = themeMode == ThemeMode.Piplup || themeMode == ThemeMode.Fraxure
    val isRamadan = themeMode == ThemeMode.Ramadan

    val ramadanModulesColor = Color(0xFF1A3A5C)
    val ramadanModulesColorSoft = Color(0xFF0D1B2A)
    val ramadanSuperuserColor = Color(0xFFFFD54F)
    val ramadanSuperuserColorSoft = Color(0xFF2E7D52)

    // Ramadan is checked first, so it wins over Candy. Candy changes only the superuser colours,
    // and modules keep the colour scheme's primary colours.
    val resolvedModulesColor = if (isRamadan) ramadanModulesColor else modulesColor
    val resolvedModulesColorSoft = if (isRamadan) ramadanModulesColorSoft else modulesColorSoft
    val resolvedSuperuserColor = if (isRamadan) ramadanSuperuserColor else if (isCandy) candySuperuserColor else superuserColor
    val resolvedSuperuserColorSoft = if (isRamadan) ramadanSuperuserColorSoft else if (isCandy) candySuperuserColorSoft else superuserColorSoft

    // Clickable to navigate to Modules page
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(32.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = bg
        )
    ) {
        // The arguments are positional, so their order must match ModuleContent's parameter list
        // exactly.
        ModuleContent(
            isRtl,
            progress,
            resolvedSuperuserColor,
            resolvedModulesColor,
            resolvedSuperuserColorSoft,
            resolvedModulesColorSoft,
            wave1Phase,
            wave2Phase,
            wave3Phase,
            animationProgress,
            scope,
            onClickSu,
            onClickModules,
            animatedSuperuserCount,
            animatedModuleCount
        )
    }
}

/**
 * Update Dialog using ModalBottomSheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateDialog(
    updates: UpdateInfo,
    onDismiss: () -> Unit
) {
    // Shows the update details in a bottom sheet that opens straight to full height, with only its
    // top corners rounded.
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val colorScheme = MaterialTheme.colorScheme

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        containerColor = colorScheme.surfaceContainerHigh,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // The sheet state and onDismiss are handed down together, so the content has both the
        // sheet and the callback that closes it.
        MagiskSettingsContent(updates = updates, onDismiss = onDismiss, sheetState = sheetState, context = context)
    }
}
