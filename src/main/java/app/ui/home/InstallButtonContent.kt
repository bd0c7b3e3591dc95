package app.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.composeIn
import io.github.x0eg0.magisk.R

/**
 * Label of the status card's install button (row content: scope, composer, changed): "Update"
 * when the card highlights an update ([showUpdate], never set unless [installed]), else "Install".
 */
class InstallButtonContent(private val showUpdate: Boolean, private val installed: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            Text(stringResource(if (showUpdate) R.string.update else R.string.install), fontWeight = FontWeight.SemiBold)
        }
        return Unit
    }
}
