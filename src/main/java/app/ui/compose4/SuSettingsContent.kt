/*
 * Renders a superuser settings section as a sequence of list and switch preferences, each bound to
 * one of the Compose states passed into the class. For each row, invoke resolves localized labels,
 * maps the current integer or boolean state to the option text shown, and remembers a change
 * handler keyed on those labels, so the handler is rebuilt only when the labels change. The
 * sulistEnabled flag and the suDisabled state together decide the auto-response and disable-su
 * rows. A confirmation dialog is composed only while a locally remembered flag is true. Because
 * invoke reads each state's value, the section recomposes whenever any of those states changes.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.compose2.DialogDismissAction
import app.ui.compose3.NotificationCallback
import app.ui.home.EnvFixComposables
import app.ui.module.StateResetAction
import com.topjohnwu.magisk.core.Info
import io.github.x0eg0.magisk.R
import ui.flash.ModuleStateUpdater as ConfigCallback

/**
 * Holds no state of its own; every value shown and changed lives in the states supplied by the
 * caller, and sulistEnabled is a plain Boolean fixed for this instance.
 */
class SuSettingsContent(
    private val sulistEnabled: Boolean,
    private val suDisabled: androidx.compose.runtime.State<Boolean>,
    private val autoResponse: MutableState<Int>,
    private val timeout: MutableState<Int>,
    private val multiuserMode: MutableState<Int>,
    private val mountNamespaceMode: MutableState<Int>,
    private val authMode: MutableState<Int>,
    private val tapjackProtection: MutableState<Boolean>,
    private val notificationMode: MutableState<Int>,
    private val restrictSettings: MutableState<Boolean>,
    private val accessMode: MutableState<Int>
) {
    /**
     * Called from a column layout as an operator, so a caller writes content(this) inside the
     * column's ColumnScope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val grant = stringResource(R.string.grant)
        val deny = stringResource(R.string.deny)
        val prompt = stringResource(R.string.prompt)
        val autoResponseTitle = stringResource(R.string.auto_response)
        // The su-disabled state takes precedence over sulistEnabled, so when both are set the
        // summary is the su-disabled description.
        val autoResponseSummary = when {
            suDisabled.value -> stringResource(R.string.settings_su_disable_dialog_sulist_desc)
            sulistEnabled -> stringResource(R.string.settings_su_auto_dialog_disabled)
            else -> stringResource(R.string.settings_su_auto_summary)
        }
        // Mapping from the stored integer: if su is disabled the row shows grant whatever is
        // stored; otherwise 2 shows grant, 1 shows deny, and 0 or any other value shows prompt.
        val autoResponseValue = when {
            suDisabled.value || autoResponse.value == 2 -> grant
            autoResponse.value == 1 -> deny
            else -> prompt
        }
        val autoResponseOptions = listOf(prompt, grant, deny)
        // The handler is keyed on the grant and deny labels, so a language change that alters them
        // builds a new handler instead of keeping one built with the old text.
        val autoResponseOnChange = remember(grant, deny) {
            CancelLambda(grant, deny, autoResponse, 0)
        }

        // The flag passed before the handler is true only when sulist is off and su is not
        // disabled, so either condition turns this row off.
        listPreference(autoResponseTitle, autoResponseSummary, autoResponseValue, autoResponseOptions, !sulistEnabled && !suDisabled.value, autoResponseOnChange)

        // Local flag that controls whether the confirmation dialog below is composed; it is shared
        // with the switch's handler and with the dialog's dismiss and button actions.
        val suDisabledDialog = remember { mutableStateOf(false) }
        val disableSuTitle = stringResource(R.string.settings_su_disable_dialog_title)
        // When su is disabled the first branch wins; otherwise the summary depends only on
        // sulistEnabled.
        val disableSuSummary = when {
            suDisabled.value -> stringResource(R.string.settings_su_disable_dialog_sulist_desc)
            !sulistEnabled -> stringResource(R.string.settings_su_disable_dialog_req_sulist)
            sulistEnabled -> stringResource(R.string.settings_su_disable_dialog_sulist_desc)
            else -> stringResource(R.string.settings_su_disable_dialog_summary)
        }

        // The switch shows as checked whenever sulist is enabled, even if su itself is not
        // disabled.
        val disableSuChecked = sulistEnabled || suDisabled.value
        // Remembered with no keys, so one handler is built on first composition and reused for
        // later recompositions.
        val disableSuOnChange = remember {
            DialogCallback(suDisabledDialog, autoResponse, 0)
        }

        // The flag passed last is false once su is disabled.
        switchPreference(disableSuTitle, disableSuSummary, disableSuChecked, disableSuOnChange, !suDisabled.value)

        // The dialog exists in composition only while the flag is true; the dismiss request, the
        // confirm content and the dismiss button are each given the same flag.
        if (suDisabledDialog.value) {
            val disableSuColor = MaterialTheme.colorScheme.surfaceContainerHigh
            // The first argument fills onDismissRequest with a remembered action, and the second
            // fills the confirm button, whose content is invoked directly with the current
            // composer.
            AlertDialog(remember {
                StateResetAction(suDisabledDialog, 14)
            }, { EnvFixComposables(autoResponse, suDisabledDialog, 3)(currentComposer, 0) },
                dismissButton = { DialogDismissAction(suDisabledDialog, 18)() },
                icon = SettingsComposables.suDisableDialogIcon,
                title = SettingsComposables.suDisableDialogTitle,
                text = SettingsComposables.suDisableDialogText,
                containerColor = disableSuColor)
        }

        val timeoutNone = stringResource(R.string.settings_su_timeout_none)
        val timeoutInfinite = stringResource(R.string.settings_su_timeout_infinite)
        val timeoutTitle = stringResource(R.string.request_timeout)
        val timeoutSummary = stringResource(R.string.settings_su_timeout_summary)
        // Only -1 and 0 have their own labels; any other value is formatted as seconds, so a
        // stored 15 shows as the seconds text for 15 even though 15 is not in the option list.
        val timeoutValue = when (timeout.value) {
            -1 -> timeoutInfinite
            0 -> timeoutNone
            else -> stringResource(R.string.settings_su_timeout_seconds, timeout.value)
        }
        // Fixed choices in display order: none, infinite, then 10, 20, 30 and 60 seconds.
        val timeoutOptions = listOf(
            timeoutNone,
            timeoutInfinite,
            stringResource(R.string.settings_su_timeout_seconds, 10),
            stringResource(R.string.settings_su_timeout_seconds, 20),
            stringResource(R.string.settings_su_timeout_seconds, 30),
            stringResource(R.string.settings_su_timeout_seconds, 60)
        )
        val timeoutOnChangeListener = remember(timeoutNone, timeoutInfinite) {
            CancelLambda(timeoutNone, timeoutInfinite, timeout, 1)
        }

        listPreference(timeoutTitle, timeoutSummary, timeoutValue, timeoutOptions) { timeoutOnChangeListener(it) }

        val multiuserRoot = stringResource(R.string.settings_su_multiuser_owner_managed)
        val multiuserUser = stringResource(R.string.settings_su_multiuser_user)
        val multiuserNone = stringResource(R.string.settings_su_multiuser_owner_only)
        val multiuserTitle = stringResource(R.string.multiuser_mode)
        val multiuserSummary = stringResource(R.string.settings_su_multiuser_summary)
        // Stored 1 shows the owner-managed label and 2 the user label; 0 or any other value falls
        // back to owner-only.
        val multiuserValue = when (multiuserMode.value) {
            1 -> multiuserRoot
            2 -> multiuserUser
            else -> multiuserNone
        }
        // Display order lists owner-only first, which differs from the numeric order used in the
        // mapping above.
        val multiuserOptions = listOf(
            multiuserNone,
            multiuserRoot,
            multiuserUser
        )
        val multiuserOnChangeListener = remember(multiuserRoot, multiuserUser) {
            CancelLambda(multiuserRoot, multiuserUser, multiuserMode, 2)
        }

        listPreference(multiuserTitle, multiuserSummary, multiuserValue, multiuserOptions) { multiuserOnChangeListener(it) }

        val mntRequester = stringResource(R.string.settings_su_mnt_requester)
        val mntIsolate = stringResource(R.string.settings_su_mnt_isolate)
        val mntGlobal = stringResource(R.string.settings_su_mnt_global)
        val mntTitle = stringResource(R.string.mount_namespace_mode)
        val mntSummary = stringResource(R.string.settings_su_mnt_summary)
        // Stored 1 is requester and 2 is isolate; 0 or any other value falls back to global.
        val mntValue = when (mountNamespaceMode.value) {
            1 -> mntRequester
            2 -> mntIsolate
            else -> mntGlobal
        }
        val mntOptions = listOf(
            mntGlobal,
            mntRequester,
            mntIsolate
        )
        val mntOnChangeListener = remember(mntRequester, mntIsolate) {
            CancelLambda(mntRequester, mntIsolate, mountNamespaceMode, 3)
        }

        listPreference(mntTitle, mntSummary, mntValue, mntOptions) { mntOnChangeListener(it) }

        val authDisabled = stringResource(R.string.settings_su_biometric_disabled)
        val authSystem = stringResource(R.string.settings_su_biometric_system)
        val authMagisk = stringResource(R.string.settings_su_biometric_magisk)
        val authTitle = stringResource(R.string.settings_su_auth_title)
        // If the device has no secure lock screen, the summary uses the insecure text, and the
        // same check gates the row below.
        val authSummary = if (!Info.isDeviceSecure())
            stringResource(R.string.settings_su_auth_insecure)
        else
            stringResource(R.string.settings_su_auth_summary)
        // Stored 1 is system authentication and 2 is the app's own; 0 or any other value shows
        // disabled.
        val authValue = when (authMode.value) {
            1 -> authSystem
            2 -> authMagisk
            else -> authDisabled
        }
        val authOptions = listOf(authDisabled, authSystem, authMagisk)
        val authOnChangeListener = remember(authSystem, authMagisk) {
            CancelLambda(authSystem, authMagisk, authMode, 4)
        }

        // Info.isDeviceSecure() is called again here rather than reused, so the summary and the
        // row's flag come from two separate calls.
        listPreference(authTitle, authSummary, authValue, authOptions, Info.isDeviceSecure(), authOnChangeListener)

        val tapjackTitle = stringResource(R.string.settings_su_tapjack_title)
        val tapjackSummary = stringResource(R.string.settings_su_tapjack_summary)
        val tapjackChecked = tapjackProtection.value
        // The switch handler is remembered once and receives the tapjack state to update.
        val tapjackOnChange = remember {
            ConfigCallback(tapjackProtection, 19)
        }

        switchPreference(tapjackTitle, tapjackSummary, tapjackChecked, tapjackOnChange)

        val ntfPopup = stringResource(R.string.settings_su_notification_toast)
        val ntfNone = stringResource(R.string.none)
        val ntfTitle = stringResource(R.string.superuser_notification)
        val ntfSummary = stringResource(R.string.settings_su_notification_summary)
        // Only 1 counts as popup; every other stored value shows none.
        val ntfValue = if (notificationMode.value == 1)
            ntfPopup
        else
            ntfNone
        val ntfOptions = listOf(ntfNone, ntfPopup)
        // Keyed on the popup label alone, since that is the only label passed to the handler.
        val ntfOnChangeListener = remember(ntfPopup) {
            NotificationCallback(ntfPopup, notificationMode, 1)
        }

        listPreference(ntfTitle, ntfSummary, ntfValue, ntfOptions) { ntfOnChangeListener(it) }

        val superuserFilter = stringResource(R.string.settings_su_restrict_title)
        val superuserFilterSummary = stringResource(R.string.settings_su_restrict_summary)
        val superuserFilterChecked = restrictSettings.value
        // The same handler type as the tapjack switch, given the restrict-settings state and a
        // different integer argument.
        val superuserFilterOnChange = remember {
            ConfigCallback(restrictSettings, 18)
        }

        switchPreference(superuserFilter, superuserFilterSummary, superuserFilterChecked, superuserFilterOnChange)

        val accessDisabled = stringResource(R.string.settings_su_access_disabled)
        val accessApps = stringResource(R.string.settings_su_access_apps)
        val accessAdb = stringResource(R.string.settings_su_access_adb)
        val accessBoth = stringResource(R.string.settings_su_access_apps_adb)
        val accessTitle = stringResource(R.string.superuser_access)
        val accessSummary = stringResource(R.string.settings_su_access_summary)
        // Stored 0 is disabled, 1 apps only and 2 adb only; 3 or any other value shows apps and
        // adb.
        val accessValue = when (accessMode.value) {
            0 -> accessDisabled
            1 -> accessApps
            2 -> accessAdb
            else -> accessBoth
        }
        val accessOptions = listOf(
            accessDisabled,
            accessApps,
            accessAdb,
            accessBoth
        )
        // Keyed on all four labels because the handler is built with all four of them.
        val accessOnChangeListener = remember(accessDisabled, accessApps, accessAdb, accessBoth) {
            AccessChoiceCallback(
                accessDisabled,
                accessApps,
                accessAdb,
                accessBoth,
                accessMode,
                0
            )
        }

        listPreference(accessTitle, accessSummary, accessValue, accessOptions) { accessOnChangeListener(it) }
    }
}
