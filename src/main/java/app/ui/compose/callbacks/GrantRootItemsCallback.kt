package app.ui.compose.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.compose3.LocaleChangeAction
import com.topjohnwu.magisk.core.utils.LocaleSetting
import io.github.x0eg0.magisk.R

/**
 * List content of a dialog; kind 15 is the language dialog's (app/ui/compose/ComposeScreenLambda.kt
 * kind 13): one row per available language (the empty tag is the system's), the current one in the
 * primary colour; a row stores its tag as the app's locale and closes the dialog (LocaleChangeAction).
 */
class GrantRootItemsCallback(
    private val entries: LocaleSetting.Available,
    private val current: String,
    private val shown: MutableState<Boolean>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.heightIn(max = 400.dp).verticalScroll(rememberScrollState())) {
            entries.tags.forEachIndexed { i, tag ->
                Text(
                    entries.names[i].ifEmpty { stringResource(R.string.settings_language_system) },
                    Modifier.fillMaxWidth().clickable(onClick = LocaleChangeAction(tag, shown, 1) as () -> Unit).padding(vertical = 12.dp),
                    color = if (tag == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
