/*
 * One suspend function object runs one of three short jobs, picked by numTracks and fed a boolean
 * plus an untyped target that each branch casts to the type it needs. Callers therefore have to
 * pair the branch number with a matching target. The secondary constructor fixes the branch to
 * policy storage by passing the app as the target.
 */
package ui.flash

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.ui.components.DownloadProgress
import app.ui.components.DownloadState
import com.topjohnwu.magisk.core.data.magiskdb.PolicyDao
import com.topjohnwu.magisk.core.di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.superuser.SuperuserApp

/**
 * Coroutine body chosen by [numTracks]: 0 reports the flash result,
 * 1 scrolls a pager to its second page, any other value stores a superuser policy.
 */
class StateUpdateCoroutine(
    private val changeDetectionAlgorithm: Boolean,
    private val accessError: Any,
    val numTracks: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(app: SuperuserApp, allow: Boolean) : this(allow, app, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        val targetFS = this.changeDetectionAlgorithm
        val targetSystem = this.accessError
        when (numTracks) {
            0 -> {
                // Coercing 1.0 into 0..1 always yields 1.0, so the shared progress is shown full
                // before the result is set.
                val progressBody = 1.0f.coerceIn(0.0f, 1.0f)
                DownloadProgress.currentProgress.value = progressBody
                val flashState = targetSystem as MutableState<FlashState>
                flashState.value = if (targetFS) FlashState.SUCCESS else FlashState.FAILED
                // The flash state changes at once, while the download state follows 300 ms later,
                // so the screen shows the result before the progress component switches to its
                // final state.
                delay(300L)
                if (targetFS) {
                    DownloadProgress.setState(DownloadState.SUCCESS)
                } else {
                    DownloadProgress.setState(DownloadState.FAILED)
                }
            }
            // A false flag does nothing. A true flag animates the pager to index 1, suspending
            // until the animation finishes or is cancelled.
            1 ->
                if (targetFS) {
                    (targetSystem as PagerState).animateScrollToPage(1)
                }
            else -> {
                val policyDB: PolicyDao = ServiceLocator.policyDB
                // 2 allows, 1 denies; the stored row keeps its time limit, logging and notification
                val behavior = policyDB.fetch((targetSystem as SuperuserApp).uid) ?: return
                behavior.policy = if (targetFS) 2 else 1
                policyDB.update(behavior)
            }
        }
    }
}
