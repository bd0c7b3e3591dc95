/*
 * Fetches update info for each module in the state and, for outdated ones, sets the map entry for
 * the module id to true on the Main dispatcher; modules that are not outdated get no entry.
 */
package app.ui.module

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun moduleUpdateCheck(
    state: MutableState<List<LocalModule>>,
    map: SnapshotStateMap<String, Boolean>
) {
    state.value.forEach { module ->
        try {
            module.fetch()
            // A map entry is written only when update info exists and the module is outdated.
            if (module.updateInfo != null && module.outdated) {
                withContext(Dispatchers.Main) { map[module.id] = true }
            }
        } catch (e: Exception) {
            // Modules whose update check fails are skipped
        }
    }
}
