package com.topjohnwu.magisk.core.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object AppMigration {
    /** The package installer's intent for the stub APK at [apk], or null when the file is missing. */
    @JvmStatic
    fun upgradeStub(context: Context, apk: File): Intent? {
        if (!apk.isFile) return null
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
