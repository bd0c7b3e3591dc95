package com.topjohnwu.magisk.ui.surequest

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.tasks.SuspendTask
import com.topjohnwu.magisk.core.su.SuRequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.compose3.DelegatingFunction

/**
 * Started by the daemon for a su request (see SuCallbackHandler for the intent). SuspendTask 14
 * hands the intent to SuCallbackHandler; BootloopCoroutine's su request mode then shows the dialog
 * (ZaldaRelDialogContent). A FragmentActivity, since the dialog's authentication is BiometricPrompt.
 */
class SuRequestActivity : FragmentActivity() {

    // DelegatingFunction 13 builds the handler from the package manager and the policy database.
    @Suppress("UNCHECKED_CAST")
    val requestHandler by lazy(DelegatingFunction(this, 13) as () -> SuRequestHandler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = SuspendTask(this, intent.action, null, 14) as suspend CoroutineScope.() -> Unit)
    }
}
