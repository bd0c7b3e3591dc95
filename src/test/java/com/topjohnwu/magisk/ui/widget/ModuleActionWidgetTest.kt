/*
 * Puts two modules under /data/adb/modules, one with action.sh and one without, and checks the
 * module action widget. The views factory is expected to list only the module with an action; a
 * launch broadcast to the provider is expected to start MainActivityCompose on the flash_action
 * section with that module's action.sh path. The module folders are deleted after each test.
 */
package com.topjohnwu.magisk.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.topjohnwu.magisk.ui.MainActivityCompose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import widgetfactory.WidgetViewsFactory
import java.io.File

/** The module action widget over two modules in /data/adb/modules, one with an action.sh. */
@RunWith(RobolectricTestRunner::class)
class ModuleActionWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val withAction = File("/data/adb/modules/widget_test_action")
    private val withoutAction = File("/data/adb/modules/widget_test_plain")

    @Before
    fun setUp() {
        withAction.mkdirs()
        File(withAction, "module.prop").writeText("id=widget_test_action\nname=Widget Action Module\n")
        // Only the presence of this file marks the module as having an action.
        File(withAction, "action.sh").writeText("echo action\n")
        withoutAction.mkdirs()
        File(withoutAction, "module.prop").writeText("id=widget_test_plain\nname=Widget Plain Module\n")
    }

    @After
    fun tearDown() {
        withAction.deleteRecursively()
        withoutAction.deleteRecursively()
    }

    @Test
    fun factoryListsModuleWithAction() {
        // The intent carries widget id 7 as AppWidgetManager.EXTRA_APPWIDGET_ID.
        val factory = WidgetViewsFactory(app, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        factory.onCreate()
        // onCreate then onDataSetChanged, the order a widget host uses before asking for count and
        // views.
        factory.onDataSetChanged()
        // Each row's RemoteViews is inflated into a FrameLayout to read its TextView's text.
        val names = (0 until factory.count).map {
            (factory.getViewAt(it).apply(app, FrameLayout(app)) as TextView).text.toString()
        }
        assertTrue(names.toString(), "Widget Action Module" in names)
        assertTrue(names.toString(), "Widget Plain Module" !in names)
    }

    @Test
    fun launchBroadcastStartsMainActivityOnFlashAction() {
        // A broadcast like the one a widget item sends, for the module with an action.
        ModuleActionWidgetProvider().onReceive(app, Intent("com.topjohnwu.magisk.action.WIDGET_LAUNCH_ITEM")
            .putExtra("id", "widget_test_action")
            .putExtra("name", "Widget Action Module")
            .putExtra("is_action", true))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivityCompose::class.java.name, started.component!!.className)
        assertEquals("flash_action", started.getStringExtra("section"))
        // The action path is the module folder, named by its id, plus action.sh.
        assertEquals("/data/adb/modules/widget_test_action/action.sh", started.getStringExtra("action_uri"))
    }
}
