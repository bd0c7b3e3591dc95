/*
 * Handles the module widget's broadcasts on top of the usual AppWidgetProvider dispatch. A
 * tab-switch broadcast stores a per-widget boolean in private SharedPreferences, then redraws the
 * widget and asks its module_list collection to reload. A launch broadcast checks the module id,
 * then opens either MainActivityCompose with the module's action.sh path or WebUIActivity with the
 * id and name. Any other action is left to the base class.
 */
package com.topjohnwu.magisk.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.topjohnwu.magisk.ui.MainActivityCompose
import com.topjohnwu.magisk.ui.webui.WebUIActivity
import helpers.ComposeEffectHelper
import io.github.x0eg0.magisk.R

@StabilityInferred(parameters = 0)
class ModuleActionWidgetProvider : AppWidgetProvider() {
    /**
     * Each id is redrawn one at a time through ComposeEffectHelper before the base class runs.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) ComposeEffectHelper.updateWidget(context, appWidgetManager, appWidgetId)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // If the extra is missing, the id is INVALID_APPWIDGET_ID (0), and the preference key
        // becomes is_action_tab_0.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        if (action == "com.topjohnwu.magisk.action.WIDGET_SWITCH_TAB") {
            val isActionTab = intent.getBooleanExtra("is_action_tab", true)
            // The key carries the widget id, so several placed widgets each keep their own tab.
            context.getSharedPreferences("com.topjohnwu.magisk.widget.ModuleActionWidget", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_action_tab_$appWidgetId", isActionTab)
                .apply()

            // Update the widget layout and force list refresh
            val appWidgetManager = AppWidgetManager.getInstance(context)
            ComposeEffectHelper.updateWidget(context, appWidgetManager, appWidgetId)
            // Redrawing the layout alone does not reload the list items, so the collection is told
            // that its data changed.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.module_list)
        } else if (action == "com.topjohnwu.magisk.action.WIDGET_LAUNCH_ITEM") {
            val id = intent.getStringExtra("id")
            val name = intent.getStringExtra("name")
            val isActionItem = intent.getBooleanExtra("is_action", true)

            // The id is placed into a file path below, so it must be a single directory name; for
            // example, "../x" is rejected because it contains '/'.
            if (id != null && isModuleDirName(id)) {
                if (isActionItem) {
                    val launchIntent = Intent(context, MainActivityCompose::class.java).apply {
                        putExtra("section", "flash_action")
                        putExtra("action_uri", "/data/adb/modules/$id/action.sh")
                        // CLEAR_TASK with NEW_TASK starts MainActivityCompose in a fresh task and
                        // drops any activities already in it.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    context.startActivity(launchIntent)
                } else if (name != null) {
                    val launchIntent = Intent(context, WebUIActivity::class.java).apply {
                        putExtra("id", id)
                        putExtra("name", name)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(launchIntent)
                }
            }
        }
        super.onReceive(context, intent)
    }

    private fun isModuleDirName(id: String): Boolean =
        id.isNotEmpty() && id != "." && id != ".." && !id.contains('/') && !id.contains('\u0000')
}
