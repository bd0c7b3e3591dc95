/*
 * Draws a badge's module-count text from count; the caller supplies the surface around it.
 */
package app.ui.about

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import io.github.x0eg0.magisk.R

/**
 * Badge content; kind 6 is a repository row's module count (app/ui/compose3/ComposeLambda.kt kind
 * 4, on its primary-tinted 8 dp surface).
 */
class BadgeLambda(private val count: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        // count fills the online_modules_count_fmt resource. The text is drawn in labelSmall and
        // the primary colour, with 8 dp side padding and 2 dp vertical padding.
        Text(
            stringResource(R.string.online_modules_count_fmt, count),
            Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
