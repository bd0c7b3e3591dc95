package com.topjohnwu.magisk.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import com.topjohnwu.magisk.startRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts MainActivityCompose under Robolectric with the optional
 * "section" extra from -Dsection=... and writes a PNG of what it shows (not part of the test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    private val section = System.getProperty("section")?.takeIf { it.isNotBlank() }

    @get:Rule
    val rule = startRule(section)

    @Test
    fun start() {
        // the start-up checks run through the shell on another thread; then the app shows
        rule.waitUntil(30_000) { rule.activity.uninstallPending.value }
        rule.mainClock.advanceTimeBy(1500)
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("target/start-${section ?: "home"}.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: wrote ${out.path}")
    }
}
