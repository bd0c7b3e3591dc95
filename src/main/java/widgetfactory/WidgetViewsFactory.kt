package widgetfactory

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.topjohnwu.magisk.core.model.module.LocalModule
import helpers.ComposeEffectHelper
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.runBlocking

/**
 * The rows of the module action widget: the installed modules with an action (action tab) or with a
 * WebUI (WebUI tab). A click fills in id, name and is_action for the launch broadcast.
 */
class WidgetViewsFactory(private val context: Context, private val readTab: () -> Boolean) : RemoteViewsService.RemoteViewsFactory {

    /** The tab stored for the widget that [intent] names. */
    constructor(context: Context, intent: Intent) : this(context, {
        ComposeEffectHelper.isActionTab(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
    })

    private var isActionTab = true
    private var modules: List<LocalModule> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        isActionTab = readTab()
        modules = runBlocking { LocalModule.installed() }
            .filter { if (isActionTab) it.hasAction else it.hasWebUI }
    }

    override fun onDestroy() {
        modules = emptyList()
    }

    override fun getCount(): Int = modules.size

    override fun getViewAt(position: Int): RemoteViews {
        val module = modules[position]
        return RemoteViews(context.packageName, R.layout.widget_module_item).apply {
            setTextViewText(R.id.module_name, module.name)
            setOnClickFillInIntent(R.id.module_name, Intent()
                .putExtra("id", module.id)
                .putExtra("name", module.name)
                .putExtra("is_action", isActionTab))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
