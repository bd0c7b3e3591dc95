package com.topjohnwu.magisk.core.tasks

import android.net.Uri
import timber.log.Timber

/** Outcome of one zip of a bulk install. */
data class BulkFlashResult(val name: String, val success: Boolean)

/**
 * Installs several module zips one after the other; a failed zip does not stop the rest.
 * [progress] gets (zips done, total, name of the zip being installed) before each zip.
 */
class BulkFlashZip(
    private val uris: List<Uri>,
    private val console: MutableList<String>,
    private val logs: MutableList<String>,
    private val progress: (Int, Int, String) -> Any? = { done, total, name -> onProgress(done, total, name) }
) {

    suspend fun exec(): List<BulkFlashResult> = uris.mapIndexed { i, uri ->
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()
        progress(i, uris.size, name)
        console.add("- [${i + 1}/${uris.size}] $name")
        BulkFlashResult(name, FlashZip(uri, console, logs).exec())
    }

    companion object {
        /** The default progress report: a log line. */
        @JvmStatic
        fun onProgress(done: Int, total: Int, name: String) {
            Timber.i("Bulk install %d/%d: %s", done, total, name)
        }
    }
}
