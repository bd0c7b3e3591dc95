package com.topjohnwu.magisk.core.su

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity
import kotlinx.coroutines.launch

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
            if (activity.requestHandler.start(extras)) {
                activity.showRequest()
            } else {
                activity.finishAndRemoveTask()
            }
        }
    }
}
