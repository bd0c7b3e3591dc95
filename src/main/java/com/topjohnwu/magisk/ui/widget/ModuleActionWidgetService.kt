/*
 * Gives the widget host a WidgetViewsFactory built from the application context and the intent the
 * service was bound with.
 */
package com.topjohnwu.magisk.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import androidx.compose.runtime.internal.StabilityInferred
import widgetfactory.WidgetViewsFactory

@StabilityInferred(parameters = 0)
class ModuleActionWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetViewsFactory(applicationContext, intent)
    }
}
