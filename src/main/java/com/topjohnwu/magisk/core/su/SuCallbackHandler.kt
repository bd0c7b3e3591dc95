package com.topjohnwu.magisk.core.su

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.task.BootloopCoroutine
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles what the daemon sends to SuRequestActivity. Action "request" (extras "uid", "pid")
 * shows the request for that app; anything else, or a request naming no app, closes the activity.
 */
object SuCallbackHandler {

    const val REQUEST = "request"

    fun run(activity: SuRequestActivity, action: String?, extras: Bundle?) {
        if (action != REQUEST) {
            activity.finishAndRemoveTask()
            return
        }
        activity.lifecycleScope.launch {
            val started = activity.requestHandler.start(extras)
            // BootloopCoroutine's su request mode shows the dialog if started, else closes the activity.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, BootloopCoroutine(started, activity, null, 4) as suspend CoroutineScope.() -> Unit)
        }
    }
}
