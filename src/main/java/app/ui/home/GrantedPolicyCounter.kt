/*
 * Counts installed modules and stored policies whose policy value equals 2, writing each count
 * into its own state; each lookup is guarded separately, so a failure resets only its own counter
 * to 0.
 */
package app.ui.home

import androidx.compose.runtime.MutableIntState
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.module.LocalModule

suspend fun countGrantedPolicies(moduleCountState: MutableIntState, grantedCountState: MutableIntState) {
    try {
        moduleCountState.intValue = LocalModule.installed().size
    } catch (e: Exception) {
        moduleCountState.intValue = 0
    }
    try {
        grantedCountState.intValue = ServiceLocator.policyDB.fetchAll().count { it.policy == 2 }
    } catch (e: Exception) {
        grantedCountState.intValue = 0
    }
}
