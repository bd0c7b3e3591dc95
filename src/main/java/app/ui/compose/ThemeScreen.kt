/*
 * Builds the theme route. It reads the system-colours, pure-black and theme choices from Config
 * once into remembered states. The settings card shows the two switch rows, and a fixed two-column
 * grid shows one card per ThemeMode entry through ThemeGridItemContent. The same state objects go
 * to ComposeScreenLambda, the pure-black handler and the grid content, so a change made in one
 * place recomposes the switches and cards together. The JvmName gives the file's facade class the
 * name ThemeScreen.
 */
@file:JvmName("ThemeScreen")

package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.topjohnwu.magisk.core.Config
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel

/**
 * Route "theme": the system-colours switch, the pure-black switch and the grid of theme cards.
 * While system colours are on, the theme cards are dimmed and cannot be picked.
 */
@Composable
fun themeScreen(viewModel: HomeViewModel) {
    val context = LocalContext.current
    // remember has no key here, so each state is seeded from Config only on first composition.
    // Config changes made elsewhere are not seen while the screen stays composed.
    val monetState = remember { mutableStateOf(Config.monetEnabled) }
    val pureBlackState = remember { mutableStateOf(Config.pureBlack) }
    val themeState = remember { mutableStateOf(ThemeMode.current()) }
    val themes = ThemeMode.entries.toTypedArray()
    // Keyed on the context, so the handler is rebuilt only when the context changes, not on every
    // recomposition.
    val pureBlackToggle = remember(context) { SettingToggleHandler(context, pureBlackState, 0) }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
                // The system-colours row is ComposeScreenLambda kind 0 (its switch runs SettingToggleHandler 1).
                ComposeScreenLambda(0, context, monetState).invoke(this, currentComposer, 0)
                // Enabled reads themeState, so picking Ramadan in the grid locks this switch on
                // the next recomposition. Picking another theme unlocks it.
                themeSwitchRow(stringResource(R.string.theme_pure_black), stringResource(R.string.theme_pure_black_desc),
                    pureBlackState.value, themeState.value != ThemeMode.Ramadan) { pureBlackToggle.invoke(it) }
            }
            // Captures monetState.value as it is now, so toggling system colours rebuilds this
            // content and the cards redraw dimmed or active.
            val itemContent = ThemeGridItemContent(themes, monetState.value, context, themeState, pureBlackState)
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each index from 0 to themes.size - 1 picks the matching entry. With the four
                // ThemeMode entries this gives two rows of two cards.
                items(themes.size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
            }
        }
    }
}

@Composable
private fun themeSwitchRow(title: String, description: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    // SpaceBetween together with the weighted text column keeps the switch at the end edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all width the switch leaves free, so a long description wraps
        // instead of pushing the switch off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(text = description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // onChange receives the new checked value. While enabled is false, the switch ignores
        // taps.
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/** One theme card: the swatches and name (ComposableLambda2 mode 0), outlined when selected. */
@Composable
fun themeCard(theme: ThemeMode, selected: Boolean, onClick: () -> Unit) {
    val body = ComposableLambda2(theme, selected, 0)
    // The fixed 140 dp height keeps every grid row the same height. With no selection, border is
    // null and no outline is drawn.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(140.dp),
        shape = RoundedCornerShape(16.dp),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        body.invoke(this, currentComposer, 0)
    }
}
