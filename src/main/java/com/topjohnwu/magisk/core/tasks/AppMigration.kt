package com.topjohnwu.magisk.core.tasks

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object AppMigration {
    /** The package installer's intent for the stub APK at [apk], or null when the file is missing. */
    @JvmStatic
    fun upgradeStub(context: Context, apk: File): Intent? {
        if (!apk.isFile) return null
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", apk), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
