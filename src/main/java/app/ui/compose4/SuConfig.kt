package app.ui.compose4

import android.content.Context
import androidx.core.content.edit
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config

// Superuser settings the settings screen reads and writes next to the ones Config already has,
// kept in the same preferences file.

private val prefs get() = AppContext.getSharedPreferences(AppContext.packageName + "_preferences", Context.MODE_PRIVATE)

/** 0 owner only, 1 owner managed, 2 user independent (R.array.multiuser_mode). */
var Config.suMultiuserMode: Int
    get() = prefs.getInt("multiuser_mode", 0)
    set(value) = prefs.edit { putInt("multiuser_mode", value) }

/** 0 global, 1 requester, 2 isolate (R.array.namespace). */
var Config.suMntNamespaceMode: Int
    get() = prefs.getInt("mnt_ns", 1)
    set(value) = prefs.edit { putInt("mnt_ns", value) }

/** 0 none, 1 toast (R.array.su_notification). */
var Config.suNotification: Int
    get() = prefs.getInt("su_notification", 1)
    set(value) = prefs.edit { putInt("su_notification", value) }

/** 0 disabled, 1 apps, 2 adb, 3 apps and adb (R.array.su_access). */
var Config.rootMode: Int
    get() = prefs.getInt("root_access", 3)
    set(value) = prefs.edit { putInt("root_access", value) }
