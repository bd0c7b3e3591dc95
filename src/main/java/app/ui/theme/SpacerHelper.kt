package app.ui.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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

    /** The error colour that marks a confirm step (the reboot menu's cancel button), as ARGB bits. */
    @JvmStatic
    fun confirmColor(theme: MaterialTheme, composer: Composer, changed: Int): Long {
        var color = 0L
        composeIn(composer) { color = theme.colorScheme.error.value.toLong() }
        composer.endReplaceGroup()
        return color
    }

    /** A vertical gap of [height] dp. */
    @JvmStatic
    fun spacer(height: Float, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { Spacer(modifier.height(height.dp)) }
}
