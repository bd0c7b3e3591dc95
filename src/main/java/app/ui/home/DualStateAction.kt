package app.ui.home

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.superuser.Shell

/**
 * The click action EnvFixComposables builds over two states. Selector 5 (its default kind, the
 * error-coloured confirm of the SU settings' disable-su dialog, over the auto-response state and
 * the dialog's flag): su is disabled as switching to SuList does (EnableSuAutoResponse), auto
 * response 3 in the state and Config and the daemon's sulist_auto_grant set, then the dialog
 * closes. Selector 3 (EnvFixComposables 2, the modules screen's Home button) is built by nothing.
 */
class DualStateAction(private val first: MutableState<*>, private val second: MutableState<*>, private val selector: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (selector != 5) throw UnsupportedOperationException("DualStateAction $selector: nothing builds it")
        (first as MutableState<Int>).value = 3
        Config.suAutoResponse = 3
        Shell.EXECUTOR.execute {
            Shell.cmd("magisk --sqlite \"REPLACE INTO settings (key,value) VALUES('sulist_auto_grant',1);\"").exec()
        }
        (second as MutableState<Boolean>).value = false
    }
}
