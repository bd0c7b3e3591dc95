package app.ui.compose4

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.compose.ComposeScreenLambda
import app.ui.compose.SettingToggleHandler
import com.topjohnwu.magisk.core.Config
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.HomeViewModel
import ui.flash.ModuleStateUpdater
import ui.superuser.readSulist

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
        // Dark mode, language, theme and about: the first commit's section body.
        ComposeScreenLambda(13, context, viewModel)(this)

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
        // SuList as the daemon keeps it; auto response 3 (set by switching to SuList or by the
        // disable-su dialog) is su disabled.
        val sulist by produceState(false) { value = withContext(Dispatchers.IO) { readSulist() } }
        val autoResponse = remember { mutableStateOf(Config.suAutoResponse) }
        SuSettingsContent(
            sulist, remember { derivedStateOf { autoResponse.value == 3 } }, autoResponse,
            remember { mutableStateOf(Config.suDefaultTimeout) }, remember { mutableStateOf(Config.suMultiuserMode) },
            remember { mutableStateOf(Config.suMntNamespaceMode) }, remember { mutableStateOf(Config.suBiometric) },
            remember { mutableStateOf(Config.suTapjack) }, remember { mutableStateOf(Config.suNotification) },
            remember { mutableStateOf(Config.suRestrict) }, remember { mutableStateOf(Config.rootMode) },
        )(this)
    }
}
