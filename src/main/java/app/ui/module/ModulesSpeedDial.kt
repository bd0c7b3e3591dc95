package app.ui.module

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.components.IndicatorState
import app.ui.compose.DecorationsDrawLambda
import app.ui.compose3.ModulesScreenLambda
import com.topjohnwu.magisk.core.model.module.LocalModule
import navigation.HomeViewModel

/**
 * The modules screen's speed-dial actions (browse online, install, bulk install, backup, restore),
 * published by ModulesScreenLambda mode 1 while the screen is started. Install uses the screen's
 * own picker; the zips picked for bulk install go to the review route (DecorationsDrawLambda kind 4,
 * which also closes the dial), those picked for restore to RestorePicked (which reloads [modules]).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun modulesSpeedDial(
    homeViewModel: HomeViewModel,
    contentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    modules: MutableState<List<LocalModule>>
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val bulkInstallLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), DecorationsDrawLambda(context, homeViewModel, IndicatorState.visible, 4) as (List<Uri>) -> Unit)
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), RestorePicked(scope, context, modules))
    val backupBusy = remember { mutableStateOf(false) }
    val backupProgress = remember { mutableFloatStateOf(0f) }
    DisposableEffect(lifecycleOwner) {
        ModulesScreenLambda(context, lifecycleOwner, homeViewModel, contentLauncher, bulkInstallLauncher, scope, backupBusy, backupProgress, restoreLauncher, 1).invoke(this) as DisposableEffectResult
    }
}
