/*
 * Builds the RemoteViews of one module action widget from its saved tab. updateWidget reads the
 * tab flag and hands the list to ModuleActionWidgetService with the widget id and tab. It then
 * sets a click template aimed at ModuleActionWidgetProvider and wires both tab buttons to
 * switch-tab broadcasts that carry the chosen tab.
 */
package helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.topjohnwu.magisk.ui.widget.ModuleActionWidgetProvider
import com.topjohnwu.magisk.ui.widget.ModuleActionWidgetService
import io.github.x0eg0.magisk.R

/** Builds the module action widget: its two tabs (actions, WebUIs) and the module list of the chosen tab. */
object ComposeEffectHelper {

    const val PREFS = "com.topjohnwu.magisk.widget.ModuleActionWidget"

    /**
     * Each widget keeps its own key, for example is_action_tab_7, and a widget with nothing saved
     * opens on the action tab.
     */
    fun isActionTab(context: Context, appWidgetId: Int): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("is_action_tab_$appWidgetId", true)

    @JvmStatic
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val isActionTab = isActionTab(context, appWidgetId)
        val views = RemoteViews(context.packageName, R.layout.module_action_widget)

        val listIntent = Intent(context, ModuleActionWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            putExtra("is_action_tab", isActionTab)
            // The extras differ per widget and tab, so the data must too, or the system reuses the factory.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        views.setRemoteAdapter(R.id.module_list, listIntent)
        views.setEmptyView(R.id.module_list, R.id.empty_view)
        // The template is mutable because each row's fill-in intent has to be merged into it when
        // the row is clicked.
        views.setPendingIntentTemplate(R.id.module_list, broadcast(context, appWidgetId, 0,
            Intent(context, ModuleActionWidgetProvider::class.java).setAction(ACTION_LAUNCH_ITEM), PendingIntent.FLAG_MUTABLE))

        // The tab already shown is disabled and the other one stays clickable.
        views.setBoolean(R.id.tab_action, "setEnabled", !isActionTab)
        views.setBoolean(R.id.tab_webui, "setEnabled", isActionTab)
        views.setOnClickPendingIntent(R.id.tab_action, switchTab(context, appWidgetId, true))
        views.setOnClickPendingIntent(R.id.tab_webui, switchTab(context, appWidgetId, false))

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun switchTab(context: Context, appWidgetId: Int, actionTab: Boolean): PendingIntent =
        broadcast(context, appWidgetId, if (actionTab) 1 else 2,
            Intent(context, ModuleActionWidgetProvider::class.java)
                .setAction(ACTION_SWITCH_TAB)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra("is_action_tab", actionTab),
            PendingIntent.FLAG_IMMUTABLE)

    /**
     * Request codes keep every widget's three intents apart: widget 5 gets 15 for item clicks, and
     * 16 and 17 for the two tabs. FLAG_UPDATE_CURRENT makes a repeat call replace the extras of
     * the existing one.
     */
    private fun broadcast(context: Context, appWidgetId: Int, kind: Int, intent: Intent, mutability: Int): PendingIntent =
        PendingIntent.getBroadcast(context, appWidgetId * 3 + kind, intent, PendingIntent.FLAG_UPDATE_CURRENT or mutability)

    const val ACTION_SWITCH_TAB = "com.topjohnwu.magisk.action.WIDGET_SWITCH_TAB"
    const val ACTION_LAUNCH_ITEM = "com.topjohnwu.magisk.action.WIDGET_LAUNCH_ITEM"
}
