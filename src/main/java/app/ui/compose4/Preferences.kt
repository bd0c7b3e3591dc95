/*
 * Building blocks for the settings rows: a shared title and summary column, rows that toggle a
 * switch, pick one option in a dialog or run a click, a section heading, and a lookup of the
 * Activity behind a Context. Each row fills the width, takes 16dp horizontal and 12dp vertical
 * padding, and gives its text column weight 1, so trailing widgets keep their natural width.
 * Clickable comes before padding, so the whole padded row takes the click. listPreference keeps
 * its dialog's open flag in remembered state and hands that flag to the options content.
 */
package app.ui.compose4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.home.ComposeLambda2

/** The activity behind [context], unwrapping ContextWrappers. */
fun findActivity(context: Context): Activity? {
    // Walks down the baseContext chain. A ContextThemeWrapper around an Activity fails the check
    // once, moves to its base and returns the Activity on the next pass.
    var c: Context? = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    // Reached when the chain ends at a context that is not a ContextWrapper, such as one wrapping
    // only application state.
    return null
}

/**
 * Shared by all three row kinds so their titles and summaries line up and use the same typography.
 */
@Composable
private fun preferenceText(title: String, summary: String, enabled: Boolean, modifier: Modifier) {
    Column(modifier = modifier) {
        // When disabled, only the title fades, to onSurface at 0.38 alpha; the summary keeps
        // onSurfaceVariant.
        Text(text = title, style = MaterialTheme.typography.titleMedium,
            color = if (enabled) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f))
        // An empty summary adds no second Text, so the row is a single line tall.
        if (summary.isNotEmpty()) {
            Text(text = summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A row with a title, a summary and a switch. */
@Composable
fun switchPreference(title: String, summary: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    // The row and the switch both call onCheckedChange, the row with the inverse of checked, so a
    // click anywhere toggles it. When enabled is false, both are inert.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        preferenceText(title, summary, enabled, Modifier.weight(1f))
        // The switch shows only the checked value passed in, so it changes only when the caller
        // recomposes with a new one.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A row showing the current [value]; a click opens a dialog with one entry per option. */
@Composable
fun listPreference(title: String, summary: String, value: String, options: List<String>, enabled: Boolean = true, onSelect: (String) -> Unit) {
    // Plain remember, not rememberSaveable, so an open dialog closes if the composition is
    // rebuilt.
    val open = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { open.value = true }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        preferenceText(title, summary, enabled, Modifier.weight(1f))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = value, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
    }
    // The dialog exists in the tree only while open is true. Its single button is labelled cancel
    // and just closes it.
    if (open.value) {
        AlertDialog(
            onDismissRequest = { open.value = false },
            confirmButton = { TextButton(onClick = { open.value = false }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(title) },
            text = {
                // The options (app/ui/home/ComposeLambda2.kt kind 9); a long list scrolls inside the dialog.
                Box(Modifier.verticalScroll(rememberScrollState())) {
                    // The cast works because function types are erased at run time, so
                    // ComposeLambda2 can call onSelect with the chosen label as Any?.
                    ComposeLambda2(options, value, onSelect as (Any?) -> Any?, open)(currentComposer, 0)
                }
            },
        )
    }
}

/** A row that runs [onClick]. */
@Composable
fun clickablePreference(title: String, summary: String, icon: ImageVector? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon neither the icon nor its 16dp spacer is drawn, so the title starts at
        // the row's padding.
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
        }
        // Always passes enabled as true, since this row has no disabled state.
        preferenceText(title, summary, true, Modifier.weight(1f))
    }
}

@Composable
internal fun sectionTitle(text: String) {
    // The 16dp start padding matches the rows' horizontal padding, so headings line up with
    // titles.
    Text(text = text, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp))
}

