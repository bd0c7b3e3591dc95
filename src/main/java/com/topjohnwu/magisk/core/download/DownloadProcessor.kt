/*
 * Runs after DownloadEngine has written the whole file. An app package is shared through the app's
 * FileProvider as a content Uri with read permission granted.
 */
package com.topjohnwu.magisk.core.download

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider

/**
 * Handles a finished download: an app package goes to the system installer.
 */
class DownloadProcessor(private val context: Context) {

    fun handle(subject: Subject) {
        when (subject) {
            is Subject.App -> {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.provider", subject.file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // NEW_TASK is required because DownloadEngine passes the application context, not
                // an activity.
                context.startActivity(intent)
            }
        }
    }
}
