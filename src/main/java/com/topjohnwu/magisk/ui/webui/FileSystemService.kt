package com.topjohnwu.magisk.ui.webui

import com.topjohnwu.superuser.nio.FileSystemManager

/**
 * The file system as the root shell sees it, for the WebUI's page files; start() makes it
 * available (FileSystemStarter runs it off the UI thread).
 */
class FileSystemService {
    companion object {
        @Volatile
        var fs: FileSystemManager? = null
            private set

        fun start() {
            if (fs == null) fs = FileSystemManager.getLocal()
        }
    }
}
