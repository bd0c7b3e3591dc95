/*
 * Selects one of a fixed set of UI fragments by an integer index and runs it as a two-argument
 * function. Each instance keeps one index for its lifetime, so it always behaves as the same
 * lambda. Indices 0 to 16 render Compose content through runComposable, which casts the untyped
 * arguments to a composer and change flags. Every other index, including negative ones, forwards
 * both arguments to libraryInternal after casting them. Callers must pass argument types that
 * match the chosen branch, or the casts throw ClassCastException.
 */
package ui.flash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.BottomSheetDefaults
import app.compose.libraryInternal
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

/**
 * Implements the two-argument function type so any index can stand wherever such a callback is
 * expected; the index chooses the behaviour and cannot change after construction.
 */
class ComposeLambda(
    @JvmField val index: Int
) : (Any?, Any?) -> Any? {
    /**
     * Dispatches on index each time it is called; p1 and p2 carry no meaning until the selected
     * branch casts them.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (index) {
        // Only a few icons here get a resource-backed content description; those passing null
        // render as decorative with nothing announced.
        0 -> runComposable(p1, p2) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_back)) }
        // The Box fills whatever its parent offers and centres a 24 dp icon, so the icon stays
        // centred however large the parent is.
        1 -> runComposable(p1, p2) { Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Icon(Icons.Filled.Extension, null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary) } }
        2 -> runComposable(p1, p2) { Icon(Icons.Filled.Delete, stringResource(R.string.action_remove), modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.error) }
        3 -> runComposable(p1, p2) { Icon(Icons.Filled.SystemUpdate, null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary) }
        4 -> runComposable(p1, p2) { Text(text = stringResource(R.string.env_fix_title), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center) }
        5 -> runComposable(p1, p2) { Text(text = stringResource(R.string.env_full_fix_msg), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium) }
        6 -> runComposable(p1, p2) {
            Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(Color.White))
                // split on a space always returns at least one element, so the label is the
                // title's first word; a title such as "Update available" shows only "Update".
                Text(
                    text = stringResource(R.string.update_available_title).split(" ").getOrElse(0) { "Ready" },
                    style = MaterialTheme.typography.labelMedium,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        7 -> runComposable(p1, p2) { BottomSheetDefaults.DragHandle() }
        // Padding comes before fillMaxSize, so the glyph fills the parent minus 12 dp per side;
        // inside a 48 dp parent it draws at 24 dp.
        8 -> runComposable(p1, p2) { Icon(Icons.Filled.SystemUpdate, null, modifier = Modifier.padding(12.dp).fillMaxSize(), tint = MaterialTheme.colorScheme.primary) }
        9 -> runComposable(p1, p2) { Icon(Icons.Filled.Delete, null, modifier = Modifier.padding(12.dp).fillMaxSize(), tint = MaterialTheme.colorScheme.error) }
        // Same padded icon as index 9 inside a 48 dp circle, so the glyph is 48 minus 2 times 12,
        // which is 24 dp.
        10 -> runComposable(p1, p2) { Surface(modifier = Modifier.size(48.dp), shape = CircleShape, color = MaterialTheme.colorScheme.errorContainer) { Icon(Icons.Filled.Delete, null, modifier = Modifier.padding(12.dp).fillMaxSize(), tint = MaterialTheme.colorScheme.error) } }
        11 -> runComposable(p1, p2) { Text(text = stringResource(R.string.uninstall_magisk_title), style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onSurface) }
        12 -> runComposable(p1, p2) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.uninstall_options_title), style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(text = stringResource(R.string.uninstall_options_desc), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Uses the platform's android.R string rather than the app's own resources.
        13 -> runComposable(p1, p2) { Text(text = stringResource(android.R.string.dialog_alert_title)) }
        14 -> runComposable(p1, p2) { Text(text = stringResource(R.string.install_inactive_slot_msg)) }
        15 -> runComposable(p1, p2) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These four labels are literal strings and do not change with the app's
                    // string resources.
                    Text(
                        text = "Kernel 5.10 and below:",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Please select boot.img",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    // Column spacing applies on both sides of this spacer, so the two kernel
                    // groups sit 4 + 4 + 4 = 12 dp apart.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Kernel 5.15 and above:",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Please select init_boot.img",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
        }
        16 -> runComposable(p1, p2) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Error tint with the error-container text colour sets this notice apart from the
                // primary-tinted hint at index 15.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = stringResource(R.string.install_root_required_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onErrorContainer
                )
            }
        }
        // Casts p1 to SaverScope and p2 to BottomAppBarState; if either argument has another type,
        // a ClassCastException is thrown before libraryInternal runs.
        17 -> libraryInternal(p1 as SaverScope, p2 as BottomAppBarState)
        // Indices 18 to 28 and the else branch all make this same call with a Composer and an Int;
        // they differ only in which index selects them.
        18 -> libraryInternal(p1 as Composer, p2 as Int)
        19 -> libraryInternal(p1 as Composer, p2 as Int)
        20 -> libraryInternal(p1 as Composer, p2 as Int)
        21 -> libraryInternal(p1 as Composer, p2 as Int)
        22 -> libraryInternal(p1 as Composer, p2 as Int)
        23 -> libraryInternal(p1 as Composer, p2 as Int)
        24 -> libraryInternal(p1 as Composer, p2 as Int)
        25 -> libraryInternal(p1 as Composer, p2 as Int)
        26 -> libraryInternal(p1 as Composer, p2 as Int)
        27 -> libraryInternal(p1 as Composer, p2 as Int)
        28 -> libraryInternal(p1 as Composer, p2 as Int)
        else -> libraryInternal(p1 as Composer, p2 as Int)
    }
}

// Runs a composable body with the composer and change flags that arrive as plain arguments.
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    // Returns Unit so every rendering branch gives invoke the same non-null result.
    return Unit
}
