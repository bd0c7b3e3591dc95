package ui.flash

import androidx.compose.material3.Text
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
        }
    }
}
