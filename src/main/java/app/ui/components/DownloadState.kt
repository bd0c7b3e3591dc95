package app.ui.components

/**
 * What the shared progress indicator ([DownloadProgress]) shows; written from the constants its
 * callers use.
 */
enum class DownloadState {
    IDLE,
    WAVY_IDLE,
    LOADING,
    DOWNLOADING,
    UNINSTALLING,
    SUCCESS,
    FAILED,
    SAD,
    REBOOT,
    SPLIT_2,
    SPLIT_3,
    SPLIT_4,
    SPLIT_5,
}
