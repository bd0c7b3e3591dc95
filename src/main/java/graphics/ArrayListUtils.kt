package graphics

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap

/** The name the deny-list card (app/ui/compose3/DenyListItemContent.kt) gives Drawable.toBitmap. */
object ArrayListUtils {
    fun toBitmap(drawable: Drawable, width: Int, height: Int): Bitmap = drawable.drawableToBitmap(width, height)
}
