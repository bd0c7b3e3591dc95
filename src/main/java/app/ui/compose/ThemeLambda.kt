package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.NavItem

/** The label a selected bottom-bar item shows beside its icon, in the item's animated colour. */
fun ThemeLambda(item: NavItem, compact: Boolean, contentColor: State<Color>): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(item.titleRes),
        modifier = Modifier.padding(start = if (compact) 8.dp else 6.dp),
        color = contentColor.value,
        style = MaterialTheme.typography.labelLarge,
        maxLines = 1
    )
}
