package ui.superuser

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddModerator
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import app.ui.tasks.SuspendTask
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.su.SuPolicy
import com.topjohnwu.superuser.Shell
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.HomeViewModel

/**
 * Route "superuser": the mode switcher, the reboot-pending banner, the grant/hide actions and the
 * apps that have a root policy, each with a grant toggle and a remove button.
 */
@Composable
fun SuperuserScreen(nav: HomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember { mutableStateOf(true) }
    val apps = remember { mutableStateOf<List<SuperuserApp>>(emptyList()) }
    val sulist = remember { mutableStateOf(false) }
    val isPendingReboot = remember { mutableStateOf(Config.pendingReboot) }
    val autoGrant = remember { mutableStateOf(false) }
    val switchTo = remember { mutableStateOf<Boolean?>(null) }

    // Kind 5 of EnableSuspendLambda loads the policy list through launchSuperuserLoad.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = EnableSuspendLambda(scope, context, loading, apps, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit) {
        sulist.value = withContext(Dispatchers.IO) { readSulist() }
    }

    LazyColumn(Modifier.fillMaxSize()) {
        item(key = "mode_switcher") { modeSwitcherCard(sulist.value, sulist.value, !sulist.value) { switchTo.value = it } }
        if (isPendingReboot.value) {
            item(key = "reboot_warning") {
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.RestartAlt, null, tint = MaterialTheme.colorScheme.error)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.su_banner_reboot_pending), color = MaterialTheme.colorScheme.error)
                }
            }
        }
        item(key = "action_slot") {
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton({ nav.navigate("grant_root") }, Modifier.weight(1f)) {
                    Icon(Icons.Filled.AddModerator, null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.grant))
                }
                TextButton({ nav.navigate("denylist") }, Modifier.weight(1f)) {
                    Icon(Icons.Filled.VisibilityOff, null)
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.hide))
                }
            }
        }
        item(key = "list_header") {
            Text(
                "Root Permissions",
                Modifier.padding(start = 28.dp, top = 24.dp, bottom = 4.dp),
                MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        if (loading.value) {
            item(key = "loading") {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else if (apps.value.isEmpty()) {
            item(key = "empty_list") {
                emptyState(Icons.Outlined.Shield, stringResource(R.string.superuser), stringResource(R.string.superuser_policy_none))
            }
        } else {
            items(apps.value, key = { it.packageName }) { app ->
                superuserSquircleCard(
                    app, Modifier.animateItem(),
                    { enabled -> toggleApp(scope, apps, app, enabled) },
                    { removeApp(scope, apps, app) }
                )
            }
        }
    }

    switchTo.value?.let { toSulist ->
        AlertDialog(
            onDismissRequest = { switchTo.value = null },
            confirmButton = {
                TextButton({
                    switchTo.value = null
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(Dispatchers.IO, block = EnableSuAutoResponse(toSulist, isPendingReboot, autoGrant, null) as suspend CoroutineScope.() -> Unit)
                }) { Text(stringResource(R.string.action_confirm)) }
            },
            dismissButton = { TextButton({ switchTo.value = null }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.su_mode_switch_title)) },
            text = {
                Text(stringResource(if (toSulist) R.string.su_mode_switch_to_sulist_msg else R.string.su_mode_switch_to_denylist_msg))
            }
        )
    }
}

/** The sulist setting as the daemon keeps it: on when the value is 1. */
private fun readSulist(): Boolean {
    val v = Shell.cmd("magisk --sqlite \"SELECT value FROM settings WHERE key='sulist';\"").exec().out.firstOrNull()?.trim() ?: ""
    return v == "1" || v.endsWith("|1") || v.endsWith("=1") || v.contains("|value=1")
}

/** Replaces every entry with that uid by one with the new grant, then writes allow (2) or deny (1). */
private fun toggleApp(scope: CoroutineScope, apps: MutableState<List<SuperuserApp>>, selected: SuperuserApp, enabled: Boolean) {
    apps.value = apps.value.map {
        if (it.uid == selected.uid) SuperuserApp(it.uid, it.packageName, it.label, enabled) else it
    }
    scope.launch(Dispatchers.IO) {
        ServiceLocator.policyDB.update(SuPolicy(selected.uid, if (enabled) 2 else 1, 0L, true, true))
    }
}

/** Drops every entry with that uid and deletes its policy. */
private fun removeApp(scope: CoroutineScope, apps: MutableState<List<SuperuserApp>>, removed: SuperuserApp) {
    apps.value = apps.value.filter { it.uid != removed.uid }
    scope.launch(Dispatchers.IO) { ServiceLocator.policyDB.delete(removed.uid) }
}

/**
 * Loads the apps that have a policy: the first package of each uid, labelled and sorted by label;
 * uids without an installed package are skipped.
 */
fun launchSuperuserLoad(scope: CoroutineScope, loading: MutableState<Boolean>, context: Context, apps: MutableState<List<SuperuserApp>>) {
    scope.launch(Dispatchers.IO) {
        loading.value = true
        // SuspendTask case 11 maps the policies to their apps.
        @Suppress("UNCHECKED_CAST")
        val load = SuspendTask(ServiceLocator.policyDB.fetchAll(), context.packageManager, null, 11) as suspend CoroutineScope.() -> List<SuperuserApp>
        apps.value = load()
        loading.value = false
    }
}

/** One app with a policy: icon, label, package, grant switch and remove button. */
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
            IconButton(onRemove) {
                Icon(Icons.Filled.Delete, stringResource(R.string.superuser_toggle_revoke))
            }
        }
    }
}

/** Centered icon, title and description shown when a list is empty. */
@Composable
fun emptyState(icon: ImageVector, title: String, description: String) {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.surfaceVariant)
        Spacer(Modifier.size(16.dp))
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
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

/** The root-mode switcher card: the deny-list and SuList modes; [onPick] gets true for SuList. */
@Composable
fun modeSwitcherCard(sulist: Boolean, canDeny: Boolean, canSu: Boolean, onPick: (Boolean) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(
                stringResource(R.string.su_mode_switch_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.size(8.dp))
            Row(Modifier.fillMaxWidth()) {
                modeItem(
                    stringResource(R.string.su_mode_denylist), Icons.Filled.VisibilityOff,
                    !sulist, canDeny,
                    Modifier.weight(1f).clickable(enabled = canDeny) { onPick(false) }
                )
                modeItem(
                    stringResource(R.string.su_mode_sulist), Icons.Filled.VerifiedUser,
                    sulist, canSu,
                    Modifier.weight(1f).clickable(enabled = canSu) { onPick(true) }
                )
            }
        }
    }
}

/** The icon of [app] by its package, loaded off the main thread by SuspendTask [case] (10 or 12); null while loading or on failure. */
@Composable
fun appIcon(packageName: String, app: Any, case: Int): ImageBitmap? {
    val pm = LocalContext.current.packageManager
    val icon by produceState<ImageBitmap?>(null, packageName) {
        @Suppress("UNCHECKED_CAST")
        value = withContext(Dispatchers.IO, SuspendTask(pm, app, null, case) as suspend CoroutineScope.() -> ImageBitmap?)
    }
    return icon
}
