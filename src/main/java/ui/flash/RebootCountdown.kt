/*
 * Runs a reboot countdown chosen by kind against state supplied by the caller. Kinds 0 and 2 only
 * update progress. Kind 1 also drives the shared DownloadProgress, matching the effect in
 * FlashScreen. Both paths return at once unless enabled holds true, and end by calling reboot().
 * Any other kind writes remaining and step into the two states instead. enabled is cast to
 * Boolean, so it must hold one on the countdown paths.
 */
package ui.flash

import androidx.compose.runtime.MutableState
import app.ui.components.DownloadProgress
import app.ui.components.DownloadState
import com.topjohnwu.magisk.core.ktx.reboot
import kotlinx.coroutines.delay

internal class RebootCountdown(
    private val kind: Int,
    private val enabled: MutableState<Any>,
    private val progress: MutableState<Any>,
    private val remaining: Int = 0,
    private val step: Int = 0
) {

    suspend fun run() {
        when (kind) {
            0, 2 -> {
                // Counts down in 100 ms steps, then reboots
                if (!(enabled.value as Boolean)) return
                // The delay comes before each write, so the first value appears after 100 ms.
                // Across 31 ticks, progress goes 4, then 3 for i 29..20, 2, and finally 1.
                var i = 30
                while (i >= 0) {
                    delay(100)
                    progress.value = (i / 10) + 1
                    if ((progress.value as Int) < 1) progress.value = 1
                    i--
                }
                reboot()
            }
            1 -> {
                // Counts down in 100 ms steps while updating the shared progress, then reboots
                if (!(enabled.value as Boolean)) return
                DownloadProgress.maxProgress.value = 1f
                DownloadProgress.setState(DownloadState.REBOOT)
                var i = 30
                while (i >= 0) {
                    // maxProgress is set before the delay, falling from 30/30 = 1.0 to 0/30 = 0.
                    // progress changes only after each delay.
                    DownloadProgress.maxProgress.value = i / 30.toFloat()
                    delay(100)
                    progress.value = (i / 10) + 1
                    if ((progress.value as Int) < 1) progress.value = 1
                    i--
                }
                reboot()
            }
            else -> {
                // Writes the stored values into both states
                enabled.value = remaining
                progress.value = step
            }
        }
    }
}
