package com.topjohnwu.magisk.core.download

import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.model.UpdateInfo
import java.io.File

/**
 * What a download fetches and where it lands.
 */
sealed class Subject {
    abstract val url: String
    abstract val file: File
    abstract val title: String

    /**
     * The app package of an app update.
     */
    class App(val info: UpdateInfo) : Subject() {
        override val url get() = info.link
        override val title get() = info.version
        override val file get() = File(AppContext.cacheDir, "app-${info.versionCode}.apk")
    }
}
