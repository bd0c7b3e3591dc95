/*
 * Maps a fixed integer index either to a pull-to-refresh state save call or to one of many small
 * composable UI pieces. ComposableLambda2 holds the index and, on invoke, picks the path from it:
 * index 17 treats the two arguments as a SaverScope and a PullToRefreshStateImpl, and every other
 * index treats them as a Composer and change flags and runs Content. Content then chooses the
 * icons, texts, surfaces or rows to draw with a when over the same index. One instance therefore
 * always produces the same piece of UI or the same save behaviour.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.SystemUpdateAlt
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.Function2 as ComposableFunction2
import app.compose.libraryInternal
import io.github.x0eg0.magisk.R
import ui.superuser.ComposableSingletons

/**
 * The runtime types of p1 and p2 depend on index, so a caller passing the wrong pair fails with
 * ClassCastException, for example a Composer given to an instance built with 17.
 */
class ComposableLambda2(private val index: Int) : ComposableFunction2<Any?, Any?, Any?> {
    /**
     * Built once per instance and capturing index, so each later call re-enters Content with the
     * same value and draws the same branch.
     */
    private val content: @Composable () -> Unit = { Content(index) }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tested before any cast to Composer, so the saver path never depends on a composition
        // being active.
        if (this.index == 17) {
            // Save function of the pull-to-refresh state saver
            return libraryInternal(p1 as SaverScope, p2 as PullToRefreshStateImpl)
        }
        // A composable lambda compiles to a function taking the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // p2 passes straight through as the flags, and casting a non-Int there throws before
        // anything is drawn.
        body(p1 as Composer, p2 as Int)
        // Returning Unit gives the composable path a value to match the Any? result that the saver
        // path returns.
        return Unit
    }
}

@Composable
private fun Content(index: Int) {
    // Some indices repeat the same UI: 4 and 8, 5 and 9, and 10 and 14 draw identical pieces.
    when (index) {
        0 -> {
            Text(stringResource(R.string.settings_language_select))
        }
        1 -> {
            Text(stringResource(R.string.settings_hide_app_dialog_title))
        }
        2 -> {
            Text(stringResource(R.string.settings_hide_app_name_label))
        }
        3 -> {
            // The 16dp glyph inside 4dp padding on each side takes 24dp overall, tinted with the
            // theme's onPrimary colour.
            Icon(Icons.Filled.Check, null, Modifier.padding(4.dp).size(16.dp), MaterialTheme.colorScheme.onPrimary)
        }
        4 -> {
            Text(stringResource(R.string.search_query_hint))
        }
        5 -> {
            Icon(Icons.Filled.Clear, stringResource(R.string.content_desc_clear))
        }
        6 -> {
            Text(stringResource(R.string.filter_system))
        }
        7 -> {
            Icon(Icons.Filled.Check, null, Modifier.size(18.dp))
        }
        8 -> {
            Text(stringResource(R.string.search_query_hint))
        }
        9 -> {
            Icon(Icons.Filled.Clear, stringResource(R.string.content_desc_clear))
        }
        10 -> {
            // fillMaxSize sizes the icon from its parent minus 12dp per side, so inside a 48dp box
            // the glyph is 24dp.
            Icon(Icons.Outlined.Warning, null, Modifier.padding(12.dp).fillMaxSize(), MaterialTheme.colorScheme.error)
        }
        11 -> {
            // A 48dp circle filled with errorContainer, whose inner content is delegated to
            // ComposableSingletons.lambdaH with the current composer and zero flags.
            Surface(Modifier.size(48.dp), CircleShape, MaterialTheme.colorScheme.errorContainer, content = { ComposableSingletons.lambdaH(currentComposer, 0) })
        }
        12 -> {
            Text(stringResource(R.string.su_mode_switch_title), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineSmall)
        }
        13 -> {
            // SpaceBetween pushes the chevron to the far end, while the icon and text group stays
            // at the start.
            Row(
                Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.SystemUpdateAlt, null, Modifier.size(28.dp), MaterialTheme.colorScheme.onErrorContainer)
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(
                            stringResource(R.string.su_banner_reboot_pending),
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // This subtitle is a literal string, not a resource, so it stays the same
                        // in every locale; it is drawn at 80% of the onErrorContainer alpha.
                        Text(
                            "Tap to reboot now",
                            color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Icon(Icons.Filled.ChevronRight, null, Modifier.size(24.dp), MaterialTheme.colorScheme.onErrorContainer)
            }
        }
        14 -> {
            Icon(Icons.Outlined.Warning, null, Modifier.padding(12.dp).fillMaxSize(), MaterialTheme.colorScheme.error)
        }
        15 -> {
            // Same circle as index 11, but with its content from ComposableSingletons.lambdaM.
            Surface(Modifier.size(48.dp), CircleShape, MaterialTheme.colorScheme.errorContainer, content = { ComposableSingletons.lambdaM(currentComposer, 0) })
        }
        16 -> {
            // The content description is a fixed literal, unlike the clear icons, which read
            // theirs from resources.
            Icon(Icons.Outlined.Delete, contentDescription = "Remove", tint = MaterialTheme.colorScheme.error)
        }
        else -> {
            // Reached by negative indices and by any index above 16; 17 also lands here if Content
            // is called directly.
            Row(
                Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Outlined.Warning, null, Modifier.size(32.dp), MaterialTheme.colorScheme.error)
                Text(
                    stringResource(R.string.su_warning),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
