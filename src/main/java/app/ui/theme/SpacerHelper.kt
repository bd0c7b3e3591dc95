package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.compose.composeIn

/**
 * Colour read shared by compiled callers that opened a replace group for it; the read closes that
 * group.
 */
object SpacerHelper {
    /** The theme's accent colour for an icon, as ARGB bits. */
    @JvmStatic
    fun iconColor(theme: MaterialTheme, composer: Composer, changed: Int): Long {
        var color = 0L
        composeIn(composer) { color = theme.colorScheme.primary.value.toLong() }
        composer.endReplaceGroup()
        return color
    }
}
