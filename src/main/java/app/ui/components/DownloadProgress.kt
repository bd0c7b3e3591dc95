/*
 * A single shared holder of observable download state, status text and progress values. Any
 * composable that reads these fields updates whenever a method here changes them.
 */
package app.ui.components

import androidx.compose.runtime.mutableStateOf

object DownloadProgress {
    @JvmField val state = mutableStateOf(DownloadState.IDLE)
    @JvmField val statusText = mutableStateOf("")

    @JvmField val maxProgress = mutableStateOf(1f)
    @JvmField val currentProgress = mutableStateOf(0f)

    /**
     * This restores every field to its starting value. The maximum goes back to 1 rather than 0.
     */
    @JvmStatic fun reset() {
        setState(DownloadState.IDLE)
        statusText.value = ""
        maxProgress.value = 1f
        currentProgress.value = 0f
    }

    /**
     * A count of 3, 4 or 5 picks the matching split state. Any other count, such as 2, 0, or a
     * negative number, falls back to SPLIT_2.
     */
    @JvmStatic fun setSplitState(count: Int) {
        setState(
            when (count) {
                3 -> DownloadState.SPLIT_3
                4 -> DownloadState.SPLIT_4
                5 -> DownloadState.SPLIT_5
                else -> DownloadState.SPLIT_2
            }
        )
    }

    @JvmStatic fun setState(newState: DownloadState) { state.value = newState }
    /**
     * The progress is zeroed before the state changes, so readers never see DOWNLOADING with
     * progress left over from an earlier run.
     */
    @JvmStatic fun startDownloading() {
        currentProgress.value = 0f
        setState(DownloadState.DOWNLOADING)
    }

    // The app-update progress overlay (ContentLambda2 kind 9): shown while downloading, the
    // fraction in progress, hidden by a reset.
    val progress get() = currentProgress

    /**
     * Unlike startDownloading, this leaves currentProgress unchanged.
     */
    @JvmStatic fun show() = setState(DownloadState.DOWNLOADING)

    @JvmStatic fun hide() = reset()
}
