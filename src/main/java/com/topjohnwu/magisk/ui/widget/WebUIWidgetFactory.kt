package com.topjohnwu.magisk.ui.widget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.topjohnwu.magisk.core.model.module.LocalModule
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.runBlocking

/** The rows of the WebUI widget: the installed modules with a WebUI; a click fills in id and name. */
class WebUIWidgetFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    private var modules: List<LocalModule> = emptyList()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        modules = runBlocking { LocalModule.installed() }.filter { it.hasWebUI }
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
                .putExtra("name", module.name))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
