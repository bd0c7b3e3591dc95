package app.ui.compose4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn

/**
 * Text content; kind 0 is a list preference's option (app/ui/home/ComposeLambda2.kt kind 9), the
 * chosen one in bold and the primary colour.
 */
class TextLambda(private val text: String, private val kind: Int, private val selected: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Text(
            text,
            Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
            fontWeight = if (selected) FontWeight.SemiBold else null
        )
    }
}
