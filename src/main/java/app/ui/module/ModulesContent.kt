/*
 * Draws the modules tab as one composable and picks exactly one of four screens, in this order: an
 * environment-setup prompt, a loading spinner, an empty-state panel, or the scrolling module list.
 * All screen state lives in MutableState handles passed in by the caller, so values survive
 * recomposition only through the caller. On first composition a launched effect calls
 * loadMissingModules, which fills bannerModules and showBanner. The empty panel and the list body
 * both read those to decide whether to show the restore banner. Buttons forward to HomeViewModel
 * through ActionCallback objects that carry a numeric code.
 */
package app.ui.module

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.ui.compose3.DateRangePickerLambda
import app.ui.components.DelayedLoadingIndicator
import app.ui.home.AppState
import com.topjohnwu.magisk.core.model.module.LocalModule
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import navigation.ActionCallback
import navigation.HomeViewModel

/**
 * Holds no state of its own; every constructor parameter is a handle the caller keeps, and invoke
 * reads or passes each one on so that the header, banner and list body share the same values.
 */
class ModulesContent(
    private val context: Context,
    private val scope: CoroutineScope,
    private val actions: HomeViewModel,
    private val isLoading: MutableState<Boolean>,
    private val moduleList: MutableState<List<Modules>>,
    private val headerExpanded: MutableState<Boolean>,
    private val searchText: MutableState<String>,
    private val activeFilter: MutableState<ModuleFilter>,
    private val selections: SnapshotStateMap<String, Boolean>,
    private val updateProgress: MutableState<Pair<Int, Int>?>,
    private val hasUpdate: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val selectedModule: MutableState<LocalModule?>,
    private val showConfirmationDialog: MutableState<Boolean>
) {
    /**
     * Being an operator invoke, an instance is called like a composable function with the padding
     * argument. Each recomposition re-runs the chain of checks below and shows the first one that
     * matches.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Restore banner: modules with an auto-backup that are not installed (loadMissingModules).
        val bannerModules = remember { mutableStateOf(emptyList<Any>()) }
        // Written by loadMissingModules; the banner is shown only when this is true and
        // bannerModules is not empty.
        val showBanner = remember { mutableStateOf(false) }
        // Handed to both the banner and the list body, so both see the same restore flag.
        val restoreStatus = remember { mutableStateOf(false) }
        // Ids whose card re-reads its update info (ModuleItemsContent's hasChanged); nothing adds one.
        val expandedIds = remember { mutableStateOf(emptySet<String>()) }
        // Keyed on Unit, so it runs once each time this content enters composition, not on every
        // recomposition. The two states built inline here are not kept, so only bannerModules and
        // showBanner carry results back to this screen.
        LaunchedEffect(Unit) { loadMissingModules(context, mutableStateOf(false), mutableStateOf(emptyList()), bannerModules, showBanner) }
        // The cast only changes the element type the compiler sees. Because of generic erasure
        // nothing is checked at run time, so the banner must put only Modules values into this
        // list, or a later read as Modules will throw.
        @Suppress("UNCHECKED_CAST")
        val banner = RestoreBannerContent(0, context, bannerModules, showBanner, restoreStatus, moduleList.let { it as MutableState<List<Any>> }, scope)
        // Environment setup guide gate
        val envResult = AppState.envCheckResult.intValue
        // Codes 0 and 3 skip the guide, and so does a false sessionFlag. For example, envResult 2
        // with the flag set shows the update icon and button, while envResult 1 shows the build
        // icon and the setup button. Reading intValue during composition makes this check run
        // again when the result changes.
        if (envResult != 0 && envResult != 3 && AppState.sessionFlag.get()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = if (envResult == 2) Icons.Filled.SystemUpdate else Icons.Filled.Build,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = stringResource(R.string.env_setup_required_title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        text = stringResource(R.string.env_setup_required_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(8.dp))
                    // Uses the same test as the icon choice above, so the icon and the button
                    // always agree.
                    if (envResult == 2) {
                        // remember(actions) keeps one callback object across recompositions and
                        // builds a new one only if the view model instance changes.
                        ActionButton(
                            remember(actions) { ActionCallback(actions, 11) },
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            text = AppSingletons.updateButtonContent
                        )
                    } else {
                        ActionButton(
                            remember(actions) { ActionCallback(actions, 12) },
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            text = AppSingletons.setupButtonContent
                        )
                    }
                }
            }
        } else if (isLoading.value) {
            // Shown only when the environment check does not block the screen, so loading never
            // hides the setup guide.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DelayedLoadingIndicator(Modifier, 0L)
            }
        } else if (moduleList.value.isEmpty()) {
            // Reached only when loading has finished and the list is empty, so the empty panel
            // never flashes while modules are still being read.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Restore is offered here too, so modules that were backed up can be brought
                    // back even when none are installed.
                    if (showBanner.value && bannerModules.value.isNotEmpty()) banner()
                    Icon(
                        imageVector = Icons.Filled.Extension,
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        text = stringResource(R.string.modules_empty_title),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        text = stringResource(R.string.modules_empty_desc),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(8.dp))
                    // Built with the same remember pattern as the setup buttons, but with its own
                    // code.
                    ActionButton(
                        remember(actions) { ActionCallback(actions, 13) },
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        text = AppSingletons.emptyButtonContent
                    )
                }
            }
        } else {
            // The header, the optional progress row and the list body all emit into this one list.
            // They scroll together and appear in call order.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp, end = 16.dp, top = 16.dp, bottom = 88.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Called first in the list scope, so its entries come before the progress row and
                // the cards.
                ModuleListHeader(headerExpanded, refreshing, searchText, actions, activeFilter, selections, moduleList)
                // The progress row needs both a true hasUpdate and a non-null pair. If either is
                // missing, the row is left out.
                if (hasUpdate.value) {
                    val info = updateProgress.value
                    if (info != null) {
                        // The fixed key keeps this row's identity stable while the pair's two
                        // numbers change.
                        item(key = "update_progress") { ModuleUpdateProgressBlock(info.first, info.second) }
                    }
                }
                // The first commit's list body (DateRangePickerLambda's default kind): the restore
                // banner, then one moduleCard per installed module (ModuleItemsContent).
                DateRangePickerLambda(showBanner, bannerModules, context, scope, restoreStatus, moduleList, selections, actions, expandedIds, selectedModule, showConfirmationDialog, 1).invoke(this)
            }
        }
    }
}
