package com.topjohnwu.magisk.core.utils

import com.topjohnwu.superuser.nio.FileSystemManager

/** Files read with the shell's rights (as root here). */
object RootUtils {
    @JvmStatic
    val fs: FileSystemManager = FileSystemManager.getLocal()
}
