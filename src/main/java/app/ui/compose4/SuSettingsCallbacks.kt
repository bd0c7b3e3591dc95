package app.ui.compose4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.topjohnwu.magisk.core.Config
import io.github.x0eg0.magisk.R

// The choice callbacks and dialog parts that SuSettingsContent names. Like ModuleStateUpdater's
// settings cases (18, 19), each sets the state first and then writes the same value to Config.

/**
 * A list row's choice, by [kind]: 0 auto response ([first] grant = 2, [second] deny = 1, else
 * prompt 0), 1 request timeout ([first] none = 0, [second] infinite = -1, else the seconds in the
 * label), 2 multiuser mode, 3 mount namespace mode, 4 authentication ([first] = 1, [second] = 2,
 * else 0).
 */
class CancelLambda(
    private val first: String,
    private val second: String,
    private val state: MutableState<Int>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(label: String) {
        val code = when (kind) {
            0 -> when (label) { first -> 2; second -> 1; else -> 0 }
            1 -> when (label) { first -> 0; second -> -1; else -> label.filter { it.isDigit() }.toInt() }
            else -> when (label) { first -> 1; second -> 2; else -> 0 }
        }
        state.value = code
        when (kind) {
            0 -> Config.suAutoResponse = code
            1 -> Config.suDefaultTimeout = code
            2 -> Config.suMultiuserMode = code
            3 -> Config.suMntNamespaceMode = code
            else -> Config.suBiometric = code
        }
    }
}

/** The disable-su switch (kind 0): switching it on asks first, through [dialog]. */
class DialogCallback(
    private val dialog: MutableState<Boolean>,
    private val autoResponse: MutableState<Int>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) dialog.value = true
    }
}

/** The superuser access row (kind 0): the picked label's index among the four is the code. */
class AccessChoiceCallback(
    private val disabled: String,
    private val apps: String,
    private val adb: String,
    private val both: String,
    private val state: MutableState<Int>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(label: String) {
        val code = listOf(disabled, apps, adb, both).indexOf(label).coerceAtLeast(0)
        state.value = code
        Config.rootMode = code
    }
}

/** The disable-su dialog's icon, title and text. */
object SettingsComposables {
    val suDisableDialogIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Warning, null, tint = MaterialTheme.colorScheme.error)
    }
    val suDisableDialogTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_su_disable_dialog_title))
    }
    val suDisableDialogText: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_su_disable_dialog_sulist_desc))
    }
}
