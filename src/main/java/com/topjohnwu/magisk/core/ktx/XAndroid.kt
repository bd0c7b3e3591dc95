package com.topjohnwu.magisk.core.ktx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.topjohnwu.superuser.Shell

fun ApplicationInfo.getLabel(pm: PackageManager): String = loadLabel(pm).toString()

/**
 * Reboots the device through the root shell; [reason] is the mode (empty for a normal reboot,
 * or "recovery", "bootloader", "userspace").
 */
fun reboot(reason: String = "") {
    Shell.cmd(if (reason.isEmpty()) "reboot" else "reboot $reason").exec()
}
