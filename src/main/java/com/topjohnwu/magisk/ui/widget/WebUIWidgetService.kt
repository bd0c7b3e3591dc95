/*
 * Returns a new WebUIWidgetFactory on the application context for every request and ignores the
 * intent.
 */
package com.topjohnwu.magisk.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService

class WebUIWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WebUIWidgetFactory(applicationContext)
    }
}
