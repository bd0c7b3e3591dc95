package com.topjohnwu.magisk.core

import android.content.Context
import android.content.ContextWrapper

/**
 * The application Context, usable from anywhere once [App] has attached it at start with
 * [attach].
 */
object AppContext : ContextWrapper(null) {

    /**
     * Takes the application context of [context]. A later call with another application (a new
     * process under test) replaces it.
     */
    fun attach(context: Context) {
        val app = context.applicationContext ?: context
        when (baseContext) {
            null -> attachBaseContext(app)
            app -> {}
            else -> ContextWrapper::class.java.getDeclaredField("mBase").run {
                isAccessible = true
                set(this@AppContext, app)
            }
        }
    }
}
