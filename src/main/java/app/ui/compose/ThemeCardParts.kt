package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeIn

/** Contents of the four colour swatches on a theme card: the swatch colour alone. */
object ThemeSwatches {
    val topStartSwatch: @Composable () -> Unit = {}
    val topEndSwatch: @Composable () -> Unit = {}
    val bottomStartSwatch: @Composable () -> Unit = {}
    val bottomEndSwatch: @Composable () -> Unit = {}
}

object ComposeUtils {
    /** A horizontal gap of [width] dp. */
    @Composable
    fun spacer(width: Int, modifier: Modifier) {
        Spacer(modifier.width(width.dp))
    }

    @Composable
    fun horizontalSpace(width: Int, modifier: Modifier) = spacer(width, modifier)

    /** [spacer] for the bodies written in the compiled form (the reboot button labels). */
    @JvmStatic
    fun verticalSpace(width: Int, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { spacer(width, modifier) }

    @JvmStatic
    fun horizontalSpacer(width: Int, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { spacer(width, modifier) }

    /**
     * Closes the two layout nodes a compiled body left open (its button row and the column around
     * it) and tells whether a trace section is open.
     */
    @JvmStatic
    fun endNodesAndIsTracing(composer: Composer): Boolean {
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }
}

object StringResources {
    @Composable
    fun string(id: Int): String = stringResource(id)

    /** The string [id] read inside a replace group with [key], which this call opens and closes. */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, id: Int, target: Composer, changed: Int): String {
        composer.startReplaceGroup(key)
        var text = ""
        composeIn(composer) { text = stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
}
