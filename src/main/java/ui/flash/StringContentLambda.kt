package ui.flash

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.compose.composeIn

/**
 * Composable content built from one string, chosen by [kind]: 1 is the module review screen's top
 * bar title.
 */
class StringContentLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> composeIn(composer) { Text(text) }
            // The licence chip of an online module's sheet (app/ui/components/ComposeLambda2.kt).
            10 -> composeIn(composer) {
                Text(
                    text, androidx.compose.ui.Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    style = androidx.compose.material3.MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
