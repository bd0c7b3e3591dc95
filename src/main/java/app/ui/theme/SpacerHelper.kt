package app.ui.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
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
    fun iconColorEndingGroup(theme: MaterialTheme, composer: Composer, changed: Int) = read(composer) { theme.colorScheme.primary }

    /** The error colour that marks a confirm step (the reboot menu's cancel button), as ARGB bits. */
    @JvmStatic
    fun confirmColorEndingGroup(theme: MaterialTheme, composer: Composer, changed: Int) = read(composer) { theme.colorScheme.error }

    private fun read(composer: Composer, pick: @Composable () -> Color): Long {
        var color = 0L
        composeIn(composer) { color = pick().value.toLong() }
        composer.endReplaceGroup()
        return color
    }

    /** A vertical gap of [height] dp. */
    @JvmStatic
    fun spacer(height: Float, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { Spacer(modifier.height(height.dp)) }
}
