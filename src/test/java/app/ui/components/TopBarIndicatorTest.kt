package app.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.startRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The top bar's status line follows DownloadProgress: a download at half way, then success,
 * whose line is drawn in its fixed green under the app bar.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopBarIndicatorTest {
    @get:Rule(order = 0)
    val stub = StubRoot()

    @get:Rule(order = 1)
    val rule = startRule()

    @After
    fun resetProgress() = rule.runOnUiThread { DownloadProgress.reset() }

    private fun topBarHasColor(argb: Int): Boolean {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height / 4, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.any { it == argb }
    }

    @Test
    fun statusLineGoesThroughDownloadingToSuccess() {
        rule.waitUntil(30_000) { rule.activity.uninstallPending.value }
        rule.runOnUiThread { DownloadProgress.startDownloading(); DownloadProgress.currentProgress.value = 0.5f }
        rule.mainClock.advanceTimeBy(500)
        rule.runOnUiThread { DownloadProgress.setState(DownloadState.SUCCESS) }
        // the line has filled (400 ms from 100 ms in) and is held before its fade at 1300 ms
        rule.mainClock.advanceTimeBy(900)
        assertTrue(topBarHasColor(0xFF4CAF50.toInt()))
    }
}
