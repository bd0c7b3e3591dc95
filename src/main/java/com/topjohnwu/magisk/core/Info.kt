package com.topjohnwu.magisk.core

import android.app.KeyguardManager
import android.os.Build
import com.topjohnwu.magisk.core.di.NetworkService
import com.topjohnwu.magisk.core.model.UpdateInfo
import com.topjohnwu.superuser.Shell

/**
 * What the app knows about the device and the installed daemon. The daemon's version is read
 * through the root shell (`magisk -v`, `magisk -V`) on first use.
 */
object Info {

    class Env(
        val versionString: String = "",
        val versionCode: Int = -1,
    ) {
        val isActive: Boolean get() = versionCode > 0
    }

    private var _env: Env? = null
    val env: Env
        get() = _env ?: loadEnv().also { _env = it }

    var update = UpdateInfo()
    var appUpdate = UpdateInfo()

    var patchBootVbmeta = false

    /** Whether the app runs with root: the root shell runs as uid 0. */
    @get:JvmName("isRootedValue")
    val isRooted: Boolean by lazy {
        Shell.cmd("id -u").exec().out.firstOrNull()?.trim() == "0"
    }

    /** Called as a function by some callers, as a property by others. */
    fun isRooted(): Boolean = isRooted

    /** Whether SuList was on when the app started; `magisk magiskhide sulist` exits 0 when on. */
    val sulist: Boolean by lazy {
        Shell.cmd("magisk magiskhide sulist").exec().isSuccess
    }

    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

    fun isDeviceSecure(): Boolean =
        AppContext.getSystemService(KeyguardManager::class.java)?.isDeviceSecure ?: false

    private fun loadEnv(): Env {
        val version = Shell.cmd("magisk -v").exec()
        val code = Shell.cmd("magisk -V").exec()
        if (!version.isSuccess || !code.isSuccess) return Env()
        return Env(
            version.out.firstOrNull()?.trim() ?: "",
            code.out.firstOrNull()?.trim()?.toIntOrNull() ?: -1
        )
    }

    /** The update JSON of the chosen channel; null when the channel has no URL. */
    suspend fun fetchUpdate(svc: NetworkService): UpdateInfo? =
        svc.fetchUpdate()?.also { update = it }

    /** The app ships with the daemon, so its update is the same release, kept apart in [appUpdate]. */
    suspend fun fetchAppUpdate(svc: NetworkService): UpdateInfo? =
        svc.fetchUpdate()?.also { appUpdate = it }
}
