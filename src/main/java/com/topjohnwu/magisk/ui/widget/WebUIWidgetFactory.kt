package com.topjohnwu.magisk.ui.widget

import android.content.Context
import android.widget.RemoteViewsService
import widgetfactory.WidgetViewsFactory

/** The rows of the WebUI widget: the module action widget's rows, always on its WebUI tab. */
class WebUIWidgetFactory(context: Context) : RemoteViewsService.RemoteViewsFactory by WidgetViewsFactory(context, { false })
