/*
 * Each setting is a property whose getter reads the preferences file anew and whose setter writes
 * one key through core-ktx edit, which applies the change without waiting for the disk. Nothing is
 * cached in this object, so a value written from one screen is seen at once by every other reader.
 * AppContext must be attached before the first read or write, since prefs is built from it.
 */
package com.topjohnwu.magisk.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * App settings, kept in the app's default SharedPreferences file (`<package>_preferences`).
 * keepVerity, keepEnc and recovery are install options for the current session only and are not
 * stored; Java writes them as static fields.
 */
object Config {

    /**
     * The names under which values are stored; renaming one makes the app read the default instead
     * of what was saved before.
     */
    object Key {
        const val DARK_THEME = "dark_theme"
        const val MONET = "monet"
        const val LOCALE = "locale"
        const val THEME_ORDINAL = "theme_ordinal"
        const val PURE_BLACK = "pure_black"
        const val DOWNLOAD_DIR = "download_dir"
        const val UPDATE_CHANNEL = "update_channel"
        const val CUSTOM_CHANNEL = "custom_channel"
        const val UPDATE_BASE_URL = "update_base_url"
        const val CHECK_UPDATES = "check_update"
        const val DOH = "doh"
        const val RAND_NAME = "rand_name"
        const val PENDING_REBOOT = "pending_reboot"
        const val SU_BIOMETRIC = "su_biometric"
        const val SU_AUTO_RESPONSE = "su_auto_response"
        const val SU_REQUEST_TIMEOUT = "su_request_timeout"
        const val SU_RESTRICT = "su_restrict"
        const val SU_TAPJACK = "su_tapjack"
        const val ZYGISK = "zygisk"
        const val BOOTLOOP = "bootloop"
    }

    /**
     * Stored int codes; the channel and auto-response codes double as positions in their string
     * arrays, so reordering either array changes what stored numbers mean.
     */
    object Value {
        // Order of R.array.update_channel
        const val STABLE_CHANNEL = 0
        const val BETA_CHANNEL = 1
        const val DEBUG_CHANNEL = 2
        const val CUSTOM_CHANNEL = 3

        /**
         * Used as darkTheme's default when nothing is stored.
         */
        const val FOLLOW_SYSTEM = -1

        // Order of R.array.auto_response
        const val SU_PROMPT = 0
        const val SU_AUTO_DENY = 1
        const val SU_AUTO_ALLOW = 2
    }

    const val DEFAULT_UPDATE_BASE_URL = "https://example.com/"

    /**
     * Looked up on every access rather than held; Android caches the instance per file name, so
     * each lookup returns the same object.
     */
    private val prefs: SharedPreferences
        get() = AppContext.getSharedPreferences(AppContext.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Plain fields, so they reset to false each time the process starts.
     */
    @JvmField var keepVerity = false
    @JvmField var keepEnc = false
    @JvmField var recovery = false

    var darkTheme: Int
        get() = prefs.getInt(Key.DARK_THEME, Value.FOLLOW_SYSTEM)
        set(value) = prefs.edit { putInt(Key.DARK_THEME, value) }

    var monetEnabled: Boolean
        get() = prefs.getBoolean(Key.MONET, false)
        set(value) = prefs.edit { putBoolean(Key.MONET, value) }

    /**
     * getString's result is nullable, so the elvis keeps the property non-null; an unset locale
     * reads as an empty string.
     */
    var locale: String
        get() = prefs.getString(Key.LOCALE, "") ?: ""
        set(value) = prefs.edit { putString(Key.LOCALE, value) }

    var themeOrdinal: Int
        get() = prefs.getInt(Key.THEME_ORDINAL, 0)
        set(value) = prefs.edit { putInt(Key.THEME_ORDINAL, value) }

    var pureBlack: Boolean
        get() = prefs.getBoolean(Key.PURE_BLACK, false)
        set(value) = prefs.edit { putBoolean(Key.PURE_BLACK, value) }

    var downloadDir: String
        get() = prefs.getString(Key.DOWNLOAD_DIR, "") ?: ""
        set(value) = prefs.edit { putString(Key.DOWNLOAD_DIR, value) }

    /**
     * NetworkService treats any stored number other than 1, 2 or 3 as the stable channel.
     */
    var updateChannel: Int
        get() = prefs.getInt(Key.UPDATE_CHANNEL, Value.STABLE_CHANNEL)
        set(value) = prefs.edit { putInt(Key.UPDATE_CHANNEL, value) }

    var customChannelUrl: String
        get() = prefs.getString(Key.CUSTOM_CHANNEL, "") ?: ""
        set(value) = prefs.edit { putString(Key.CUSTOM_CHANNEL, value) }

    /**
     * Where the update JSON files are looked up: the system property `magisk.update.url` when
     * set (tests point it at a local server), else the stored value, else a placeholder.
     */
    var updateBaseUrl: String
        get() = System.getProperty("magisk.update.url")?.takeIf { it.isNotEmpty() }
            ?: prefs.getString(Key.UPDATE_BASE_URL, null) ?: DEFAULT_UPDATE_BASE_URL
        set(value) = prefs.edit { putString(Key.UPDATE_BASE_URL, value) }

    /**
     * Unlike most flags here, checkUpdate, randName and suTapjack default to true when never set.
     */
    var checkUpdate: Boolean
        get() = prefs.getBoolean(Key.CHECK_UPDATES, true)
        set(value) = prefs.edit { putBoolean(Key.CHECK_UPDATES, value) }

    var doh: Boolean
        get() = prefs.getBoolean(Key.DOH, false)
        set(value) = prefs.edit { putBoolean(Key.DOH, value) }

    var randName: Boolean
        get() = prefs.getBoolean(Key.RAND_NAME, true)
        set(value) = prefs.edit { putBoolean(Key.RAND_NAME, value) }

    var pendingReboot: Boolean
        get() = prefs.getBoolean(Key.PENDING_REBOOT, false)
        set(value) = prefs.edit { putBoolean(Key.PENDING_REBOOT, value) }

    var suBiometric: Int
        get() = prefs.getInt(Key.SU_BIOMETRIC, 0)
        set(value) = prefs.edit { putInt(Key.SU_BIOMETRIC, value) }

    /**
     * Defaults to SU_PROMPT (0) when nothing is stored.
     */
    var suAutoResponse: Int
        get() = prefs.getInt(Key.SU_AUTO_RESPONSE, Value.SU_PROMPT)
        set(value) = prefs.edit { putInt(Key.SU_AUTO_RESPONSE, value) }

    /** Seconds a su request waits for an answer: -1 never times out, 0 answers at once. */
    var suDefaultTimeout: Int
        get() = prefs.getInt(Key.SU_REQUEST_TIMEOUT, 10)
        set(value) = prefs.edit { putInt(Key.SU_REQUEST_TIMEOUT, value) }

    var suRestrict: Boolean
        get() = prefs.getBoolean(Key.SU_RESTRICT, false)
        set(value) = prefs.edit { putBoolean(Key.SU_RESTRICT, value) }

    var suTapjack: Boolean
        get() = prefs.getBoolean(Key.SU_TAPJACK, true)
        set(value) = prefs.edit { putBoolean(Key.SU_TAPJACK, value) }

    var zygisk: Boolean
        get() = prefs.getBoolean(Key.ZYGISK, false)
        set(value) = prefs.edit { putBoolean(Key.ZYGISK, value) }

    var bootloop: Int
        get() = prefs.getInt(Key.BOOTLOOP, 0)
        set(value) = prefs.edit { putInt(Key.BOOTLOOP, value) }
}
