/*
 * Lists installed apps that have no root policy so that one can be granted root. The effect
 * collects the uids of all stored policies, then LoadAppsSuspend variant 1 builds the app list on
 * the IO dispatcher and writes it into apps. While apps is null a spinner shows; after that, a
 * lazy list draws each app through SelectableAppItemContent, which also gets the scope, navigator
 * and apps state. Flipping the system-app switch restarts the effect and rebuilds the list.
 */
package ui.superuser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.bridge.ComposeLambda
import com.topjohnwu.magisk.core.di.ServiceLocator
import io.github.x0eg0.magisk.R
import app.ui.LoadAppsSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.HomeViewModel

/**
 * Route "grant_root": installed apps that have no root policy yet (system apps on request);
 * tapping one grants it root.
 */
@Composable
fun colorPicker(nav: HomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showSystem = remember { mutableStateOf(false) }
    // Uids that already have a policy, passed to the loader so that those apps are left out.
    val hiddenUids = remember { mutableStateOf<Set<Int>>(emptySet()) }
    // null means the list is not loaded yet, and the spinner is shown instead of the list.
    val apps = remember { mutableStateOf<List<SelectableApp>?>(null) }

    // Keyed on the switch's value, so each flip cancels any load still running and starts a new
    // one, also re-reading the policy uids.
    LaunchedEffect(showSystem.value) {
        hiddenUids.value = ServiceLocator.policyDB.fetchAll().map { it.uid }.toSet()
        // LoadAppsSuspend variant 1 builds the list (not this app, no system apps unless shown,
        // no uid that has a policy; sorted by label).
        withContext(Dispatchers.IO) { (LoadAppsSuspend(context, showSystem, hiddenUids, apps, null, 1) as suspend CoroutineScope.() -> Unit)(this) }
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(24.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.show_system_app), Modifier.weight(1f))
            Switch(showSystem.value, { showSystem.value = it })
        }
        // Read once so the null check and the list below see the same value.
        val list = apps.value
        if (list == null) {
            Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying by package name keeps each row's state with its app when the list
                // changes. Lazy list keys must be unique.
                items(list.size, key = { list[it].packageName }) { index ->
                    SelectableAppItemContent(list, scope, nav, apps).invoke(this, index, currentComposer, 0)
                }
            }
        }
    }
}

/** One installed app on a card: bridge ComposeLambda kind 24 (icon, name, package, grant mark); a click runs [onClick]. */
@Composable
fun SelectableAppItem(app: SelectableApp, onClick: () -> Unit) {
    Card(
        onClick,
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)
    ) {
        ComposeLambda(app, 24).invoke(currentComposer, 0)
    }
}

/**
 * When called during composition, reading value subscribes the caller, so it recomposes when the
 * state changes.
 */
fun getBoolean(state: State<Boolean>): Boolean = state.value

fun readFlag(state: State<Boolean>): Boolean = state.value
