package ui.superuser

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose3.ModulesScreenLambda
import app.ui.compose3.SuperuserButtonLambda
import app.ui.home.ComposableLambdas
import app.ui.module.ModuleListLoader
import app.ui.tasks.SuspendTask
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.superuser.Shell
import io.github.x0eg0.magisk.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.HomeViewModel

/**
 * Route "superuser": the first commit's list (ModulesScreenLambda's default kind: mode switcher,
 * reboot warning, grant / hide actions, header, loading, empty text and the apps that have a root
 * policy), loaded by LoadAppsAction; the mode switch is confirmed by SuperuserButtonLambda kind 2,
 * whose RefreshAction switches and reloads.
 */
@Composable
fun SuperuserScreen(nav: HomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shown = remember { mutableStateOf(true) }
    val sulist = remember { mutableStateOf(false) }
    val switchDialog = remember { mutableStateOf<Boolean?>(false) }
    val switchTarget = remember { mutableStateOf(false) }
    val isPendingReboot = remember { mutableStateOf(Config.pendingReboot) }
    val loading = remember { mutableStateOf(true) }
    val apps = remember { mutableStateOf<List<SuperuserApp>>(emptyList()) }
    val autoGrant = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        LoadAppsAction(context, switchDialog, loading, apps, isPendingReboot, autoGrant, scope, false).invoke()
        // ModuleListLoader's reader: hide status, SuList mode, and the pending reboot cleared once
        // the mode read back is the one running.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ModuleListLoader(shown, sulist, isPendingReboot, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxSize(), content = ModulesScreenLambda(
        shown, sulist, switchDialog, switchTarget, isPendingReboot, nav, loading, apps, scope, 2
    ) as LazyListScope.() -> Unit)

    if (switchDialog.value == true) {
        AlertDialog(
            onDismissRequest = { switchDialog.value = false },
            confirmButton = {
                SuperuserButtonLambda(context, switchDialog, loading, apps, isPendingReboot, autoGrant, sulist, scope, switchTarget.value)
                    .invoke(currentComposer, 0)
            },
            dismissButton = { TextButton({ switchDialog.value = false }) { ComposableSingletons.lambdaG(this, currentComposer, 0) } },
            icon = { ComposableSingletons.lambdaI(currentComposer, 0) },
            title = { ComposableSingletons.lambdaJ(currentComposer, 0) },
            text = { ComposableLambdas(switchTarget.value, 9)(currentComposer, 0) }
        )
    }
}

/** The sulist setting as the daemon keeps it (ModuleListLoader's accept rules); the settings screen reads it. */
fun readSulist(): Boolean {
    val v = Shell.cmd("magisk --sqlite \"SELECT value FROM settings WHERE key='sulist';\"").exec().out.firstOrNull()?.trim() ?: ""
    return v == "1" || v.endsWith("|1") || v.endsWith("=1") || v.contains("|value=1")
}

/** Loads the apps that have a policy into [apps] through SuspendTask case 11, [loading] meanwhile. */
private suspend fun loadSuperuserApps(loading: MutableState<Boolean>, context: Context, apps: MutableState<List<SuperuserApp>>) {
    loading.value = true
    @Suppress("UNCHECKED_CAST")
    val load = SuspendTask(ServiceLocator.policyDB.fetchAll(), context.packageManager, null, 11) as suspend CoroutineScope.() -> List<SuperuserApp>
    apps.value = withContext(Dispatchers.IO, load)
    loading.value = false
}

/** The load launched by EnableSuspendLambda kind 5. */
fun launchSuperuserLoad(scope: CoroutineScope, loading: MutableState<Boolean>, context: Context, apps: MutableState<List<SuperuserApp>>) {
    scope.launch(Dispatchers.IO) { loadSuperuserApps(loading, context, apps) }
}

/**
 * The block LoadAppsAction launches: loads the policy apps. The flag and the last two states are
 * handed on by LoadAppsAction and not read here.
 */
class AppContentLambda(
    flag: Boolean,
    private val loading: MutableState<Boolean>,
    private val apps: MutableState<List<SuperuserApp>>,
    scope: CoroutineScope,
    private val context: Context,
    pendingReboot: MutableState<Boolean>,
    autoGrant: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = loadSuperuserApps(loading, context, apps)
}

/**
 * The block RefreshAction launches from the mode switch's confirm button: switches the root mode
 * (EnableSuAutoResponse, [toSulist] for SuList), then reloads the policy apps. The scope and the
 * sulist state are handed on by RefreshAction and not read here.
 */
class ContentLambda(
    private val toSulist: Boolean,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val apps: MutableState<List<SuperuserApp>>,
    private val pendingReboot: MutableState<Boolean>,
    scope: CoroutineScope,
    private val autoGrant: MutableState<Boolean>,
    sulist: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, EnableSuAutoResponse(toSulist, pendingReboot, autoGrant, null) as suspend CoroutineScope.() -> Unit)
        loadSuperuserApps(loading, context, apps)
    }
}

/** One app with a policy: icon, label, package, grant switch and revoke button. */
@Composable
fun superuserSquircleCard(app: SuperuserApp, modifier: Modifier, onToggle: (Boolean) -> Unit, onRemove: () -> Unit) {
    val icon = appIcon(app.packageName, app, 12)
    Card(
        modifier.fillMaxWidth().padding(16.dp, 4.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors()
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            icon?.let { Image(it, null, Modifier.size(40.dp)) }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(app.label, style = MaterialTheme.typography.titleMedium)
                Text(app.packageName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Switch(app.isGranted, onToggle)
            // The revoke button's icon is the superuser screen's own (ComposableLambda2 kind 16).
            IconButton(onRemove) { ComposableSingletons.lambdaP(currentComposer, 0) }
        }
    }
}

/** One choice of the root-mode switcher. */
@Composable
fun modeItem(text: String, icon: ImageVector, selected: Boolean, enabled: Boolean, modifier: Modifier) {
    val color = when {
        selected -> MaterialTheme.colorScheme.primary
        enabled -> MaterialTheme.colorScheme.onSurface
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    Column(modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, null, tint = color)
        Text(text, color = color, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/** The icon of [app] by its package, loaded off the main thread by SuspendTask [case] (10 or 12); null while loading or on failure. */
@Composable
fun appIcon(packageName: String, app: Any, case: Int): ImageBitmap? {
    val pm = LocalContext.current.packageManager
    val icon by produceState(null, packageName, iconLoader(pm, app, case))
    return icon
}

/** The produceState producer that sets the icon SuspendTask [case] loads off the main thread. */
fun iconLoader(pm: PackageManager, app: Any, case: Int): suspend ProduceStateScope<ImageBitmap?>.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    value = withContext(Dispatchers.IO, SuspendTask(pm, app, null, case) as suspend CoroutineScope.() -> ImageBitmap?)
}
