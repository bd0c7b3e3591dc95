/*
 * Restores module backups and loads apps for the sulist picker. restoreBackups passes the backup
 * names held in state to ModuleBackupManager, flashes the returned files through moduleFlashTask
 * (which also refreshes the modules state), clears the saved dismissed-module list and resets both
 * restore flags. loadSulistApps asks the magisk shell whether sulist is on, gathers the UIDs that
 * already have a superuser policy, and builds a sorted list of installed apps without such a
 * policy. refreshSulistApps wraps that load with a loading flag. ModuleRestoreTask lets a caller
 * launch restoreBackups as a suspend block.
 */
package app.ui.module

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ui.superuser.SelectableApp as SulistApp
import com.topjohnwu.magisk.core.data.magiskdb.PolicyDao
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.ktx.getLabel
import com.topjohnwu.magisk.core.model.module.LocalModule
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import com.topjohnwu.superuser.Shell
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun restoreBackups(
    context: Context,
    backups: MutableState<List<String>>,
    modules: MutableState<List<LocalModule>>,
    restoring: MutableState<Boolean>,
    restoreDone: MutableState<Boolean>
) {
    val files = ModuleBackupManager.restoreFromAutoBackup(backups.value)
    if (files.isNotEmpty()) {
        files.forEachIndexed { _, file -> URLEncoder.encode(Uri.fromFile(file).toString(), "UTF-8") }
    }
    // moduleFlashTask writes the refreshed installed list into modules when it finishes.
    withContext(Dispatchers.IO) { moduleFlashTask(files, modules) }
    // Clear the list of dismissed modules
    context.getSharedPreferences("module_restore", Context.MODE_PRIVATE)
        .edit().remove("dismissed_modules").apply()
    // Both flags are reset only after flashing and the preference edit are done.
    restoring.value = false; restoreDone.value = false
}

internal suspend fun loadSulistApps(
    context: Context,
    sulistEnabled: MutableState<Boolean>,
    policyUids: MutableState<Set<Int>>,
    showSystem: MutableState<Boolean>,
    apps: MutableState<List<SulistApp>>
) {
    // An exit code of 0 counts as sulist enabled; any other code counts as disabled.
    sulistEnabled.value = Shell.cmd("magisk magiskhide sulist").exec().code == 0
    val policyDB: PolicyDao = ServiceLocator.policyDB
    // The UIDs of all stored policies form the set used to exclude apps below.
    policyUids.value = policyDB.fetchAll().map { it.uid }.toSet()
    val packageManager = context.packageManager
    apps.value = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        .filter {
            // This app is always left out; an app whose flags include FLAG_SYSTEM gives a nonzero
            // AND and is kept only when showSystem is true.
            it.packageName != context.packageName &&
                (showSystem.value || (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0)
        }
        .mapNotNull { info ->
            // Apps that already have a superuser policy are left out
            try {
                val uid = info.uid
                if (uid !in policyUids.value) SulistApp(uid, info.packageName, info.getLabel(packageManager)) else null
            } catch (e: Exception) {
                // An app whose uid or label lookup throws is dropped from the list.
                null
            }
        }
        .sortedBy { it.name.lowercase() }
}

internal suspend fun refreshSulistApps(
    context: Context,
    loading: MutableState<Boolean>,
    policyUids: MutableState<Set<Int>>,
    showSystem: MutableState<Boolean>,
    apps: MutableState<List<SulistApp>>
) {
    loading.value = true
    // A throwaway state takes the sulist result, so a refresh does not update any caller's sulist
    // flag.
    withContext(Dispatchers.IO) { loadSulistApps(context, mutableStateOf(false), policyUids, showSystem, apps) }
    loading.value = false
}

/** The restore job that ModuleRestoreCoroutine and ActionLambda launch: [restoreBackups] with the same states. */
class ModuleRestoreTask(
    private val context: Context,
    private val backups: MutableState<*>,
    private val modules: MutableState<*>,
    private val restoring: MutableState<*>,
    private val restoreDone: MutableState<*>,
    continuation: kotlin.coroutines.Continuation<*>? = null,
    kind: Int = 0
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The casts are unchecked because of type erasure, so the given states must actually hold
     * these value types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = restoreBackups(
        context, backups as MutableState<List<String>>, modules as MutableState<List<LocalModule>>,
        restoring as MutableState<Boolean>, restoreDone as MutableState<Boolean>
    )
}
