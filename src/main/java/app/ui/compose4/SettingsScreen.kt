package app.ui.compose4

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.ui.compose.SettingToggleHandler
import app.ui.compose.ThemeMode
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.utils.LocaleSetting
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel
import ui.flash.ModuleStateUpdater

/** Seconds behind R.array.request_timeout, in its order. */
private val REQUEST_TIMEOUTS = listOf(10, 15, 20, 30, 45, 60)

/**
 * Route "settings": appearance (dark mode, language, theme, about), app (update check, update
 * channel and custom URL, DoH, download folder, randomized names), core (zygote) and superuser
 * settings. Every row reads its value from Config and writes the choice back to it.
 */
@Composable
fun SettingsScreen(viewModel: HomeViewModel) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // ── customization ──
        sectionTitle(stringResource(R.string.settings_customization))
        val darkTheme = remember { mutableStateOf(Config.darkTheme) }
        val modeSystem = stringResource(R.string.settings_dark_mode_system)
        val modeLight = stringResource(R.string.settings_dark_mode_light)
        val modeDark = stringResource(R.string.settings_dark_mode_dark)
        listPreference(
            stringResource(R.string.settings_dark_mode_title), stringResource(R.string.settings_dark_mode_message),
            when (darkTheme.value) { -1 -> modeSystem; 0 -> modeLight; else -> modeDark }, listOf(modeSystem, modeLight, modeDark),
        ) {
            val mode = when (it) { modeSystem -> -1; modeLight -> 0; else -> 1 }
            if (mode != darkTheme.value) {
                darkTheme.value = mode
                Config.darkTheme = mode
                findActivity(context)?.recreate()
            }
        }
        val locale = remember { mutableStateOf(Config.locale) }
        val systemLanguage = stringResource(R.string.settings_language_system)
        val available = LocaleSetting.available
        val names = available.names.map { it.ifEmpty { systemLanguage } }
        listPreference(
            stringResource(R.string.settings_language_select), "",
            names.getOrElse(available.tags.indexOf(locale.value)) { systemLanguage }, names,
        ) {
            val tag = available.tags[names.indexOf(it)]
            if (tag != locale.value) {
                locale.value = tag
                Config.locale = tag
                findActivity(context)?.recreate()
            }
        }
        clickablePreference(stringResource(R.string.settings_theme_title), ThemeMode.current().name, Icons.Outlined.Palette) {
            viewModel.navigate("theme")
        }
        clickablePreference(stringResource(R.string.about), stringResource(R.string.about_summary), Icons.Filled.Info) {
            viewModel.navigate("about")
        }

        // ── app ──
        sectionTitle(stringResource(R.string.app_name))
        val checkUpdate = remember { mutableStateOf(Config.checkUpdate) }
        val channel = remember { mutableStateOf(Config.updateChannel) }
        val customUrl = remember { mutableStateOf(Config.customChannelUrl) }
        val doh = remember { mutableStateOf(Config.doh) }
        val downloadDir = remember { mutableStateOf(Config.downloadDir) }
        val randName = remember { mutableStateOf(Config.randName) }
        val picked = remember(context) { SettingToggleHandler(context, downloadDir, 2) }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? -> picked.invoke(uri) }
        // The body writes the channel to its state alone (its switches go through ModuleStateUpdater,
        // the custom URL and the folder through DialogStateAction and SettingToggleHandler).
        LaunchedEffect(channel.value) { Config.updateChannel = channel.value }
        LogListLambda(picker, checkUpdate, channel, customUrl, doh, downloadDir, randName)(this)

        // ── core ──
        sectionTitle(stringResource(R.string.magisk))
        val zygisk = remember { mutableStateOf(Config.zygisk) }
        switchPreference(stringResource(R.string.zygisk), stringResource(R.string.settings_zygisk_summary),
            zygisk.value, ModuleStateUpdater(zygisk, 22))

        // ── superuser ──
        sectionTitle(stringResource(R.string.superuser))
        suSettingsRows()
    }
}

@Composable
private fun suSettingsRows() {
    // Access, auto response, timeout, notification, multiuser and namespace are lists in the
    // order of their string arrays; the stored value is the index (the timeout stores seconds).
    arrayPreference(R.string.superuser_access, stringResource(R.string.settings_su_access_summary), R.array.su_access,
        Config.rootMode) { Config.rootMode = it }
    arrayPreference(R.string.auto_response, stringResource(R.string.settings_su_auto_summary), R.array.auto_response,
        Config.suAutoResponse) { Config.suAutoResponse = it }
    arrayPreference(R.string.request_timeout, stringResource(R.string.settings_su_timeout_summary), R.array.request_timeout,
        REQUEST_TIMEOUTS.indexOf(Config.suDefaultTimeout).coerceAtLeast(0)) { Config.suDefaultTimeout = REQUEST_TIMEOUTS[it] }
    arrayPreference(R.string.superuser_notification, stringResource(R.string.settings_su_notification_summary), R.array.su_notification,
        Config.suNotification) { Config.suNotification = it }
    arrayPreference(R.string.multiuser_mode, stringResource(R.string.settings_su_multiuser_summary), R.array.multiuser_mode,
        Config.suMultiuserMode) { Config.suMultiuserMode = it }
    arrayPreference(R.string.mount_namespace_mode, stringResource(R.string.settings_su_mnt_summary), R.array.namespace,
        Config.suMntNamespaceMode) { Config.suMntNamespaceMode = it }
    val auth = remember { mutableStateOf(Config.suBiometric != 0) }
    switchPreference(stringResource(R.string.settings_su_auth_title), stringResource(R.string.settings_su_auth_summary),
        auth.value, { auth.value = it; Config.suBiometric = if (it) 1 else 0 })
    val tapjack = remember { mutableStateOf(Config.suTapjack) }
    switchPreference(stringResource(R.string.settings_su_tapjack_title), stringResource(R.string.settings_su_tapjack_summary),
        tapjack.value, { tapjack.value = it; Config.suTapjack = it })
    val restrict = remember { mutableStateOf(Config.suRestrict) }
    switchPreference(stringResource(R.string.settings_su_restrict_title), stringResource(R.string.settings_su_restrict_summary),
        restrict.value, { restrict.value = it; Config.suRestrict = it })
}

@Composable
private fun arrayPreference(title: Int, summary: String, array: Int, stored: Int, store: (Int) -> Unit) {
    val index = remember { mutableStateOf(stored) }
    val labels = stringArrayResource(array).toList()
    listPreference(stringResource(title), summary, labels.getOrElse(index.value) { labels[0] }, labels) {
        index.value = labels.indexOf(it)
        store(index.value)
    }
}
