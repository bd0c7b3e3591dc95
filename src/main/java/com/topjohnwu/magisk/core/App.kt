package com.topjohnwu.magisk.core

import android.app.Application

/** The application: makes its context reachable as [AppContext] before any component starts. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.attach(this)
    }
}
