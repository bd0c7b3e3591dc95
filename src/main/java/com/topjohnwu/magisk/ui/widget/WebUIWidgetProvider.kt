/*
 * Drives a home-screen widget that lists modules through a collection adapter served by
 * WebUIWidgetService. onUpdate attaches the adapter, the empty view and a broadcast template to
 * each widget. A tapped row sends the launch action back to this provider. onReceive then opens
 * WebUIActivity with the row's id and name before passing the intent on to default handling.
 */
package com.topjohnwu.magisk.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.topjohnwu.magisk.ui.webui.WebUIActivity

import io.github.x0eg0.magisk.R

class WebUIWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.topjohnwu.magisk.action.LAUNCH_WEBUI") {
            val moduleId = intent.getStringExtra("id")
            val moduleName = intent.getStringExtra("name")
            // Both extras come from the row's fill-in intent, and if either is missing the tap is
            // ignored.
            if (moduleId != null && moduleName != null) {
                WebUIActivity.start(context, moduleId, moduleName)
            }
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val intent = Intent(context, WebUIWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Encoding the intent into its data makes each widget's adapter intent distinct,
                // so the system keeps one adapter per widget id.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            val views = RemoteViews(context.packageName, R.layout.webui_widget)
            views.setRemoteAdapter(R.id.module_list, intent)
            views.setEmptyView(R.id.module_list, R.id.empty_view)

            val launchIntent = Intent(context, WebUIWidgetProvider::class.java).apply {
                action = "com.topjohnwu.magisk.action.LAUNCH_WEBUI"
            }
            // FLAG_MUTABLE lets each row's fill-in intent add its extras to this shared template,
            // and FLAG_UPDATE_CURRENT replaces an existing one with request code 0.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            views.setPendingIntentTemplate(R.id.module_list, pendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
