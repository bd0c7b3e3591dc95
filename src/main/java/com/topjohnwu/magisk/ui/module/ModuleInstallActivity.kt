package com.topjohnwu.magisk.ui.module

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.module.ModuleInstallContent

/**
 * Opens a module zip that another app hands in (an ACTION_VIEW intent with the zip as data) and
 * shows the floating install dialog over it; closing the dialog finishes the activity.
 */
class ModuleInstallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri == null) {
            finish()
            return
        }
        setContent { ModuleInstallContent(uri, this, 0).invoke(currentComposer, 0) }
    }
}
