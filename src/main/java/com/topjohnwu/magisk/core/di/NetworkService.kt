package com.topjohnwu.magisk.core.di

import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.data.RawUrl
import com.topjohnwu.magisk.core.model.UpdateInfo
import com.topjohnwu.magisk.core.model.module.OnlineModule
import org.json.JSONObject

class NetworkService(private val raw: RawUrl) {

    /**
     * The update JSON of [Config.updateChannel]: `stable.json`, `beta.json` or `debug.json` under
     * [Config.updateBaseUrl], or the custom channel URL (null while it is not set).
     */
    suspend fun fetchUpdate(): UpdateInfo? {
        val url = when (Config.updateChannel) {
            Config.Value.CUSTOM_CHANNEL -> Config.customChannelUrl.ifEmpty { return null }
            Config.Value.BETA_CHANNEL -> channelUrl("beta.json")
            Config.Value.DEBUG_CHANNEL -> channelUrl("debug.json")
            else -> channelUrl("stable.json")
        }
        return raw.fetchUpdateJson(url).magisk
    }

    /** A module's update JSON (its module.prop `updateJson`). */
    suspend fun fetchModuleJson(url: String): OnlineModule =
        OnlineModule(JSONObject(raw.fetchString(url)))

    private fun channelUrl(name: String) = Config.updateBaseUrl.removeSuffix("/") + "/" + name
}
