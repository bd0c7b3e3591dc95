/*
 * Builds a stat block for a wave-style card from a superuser flag, two observed counts and a
 * position index. Calling StatsWaveContent draws nothing itself: it returns a @Composable lambda,
 * so the result must be invoked inside a composition, where stringResource and the theme
 * typography can resolve. Each branch reads only the selected count's State value while composing,
 * so a change to that count recomposes the block. The index only decides whether the icon leads or
 * trails and how the text column aligns.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

// index 0 puts the icon before the text; any other index mirrors the layout with swapped icon and label
val StatsWaveContent = { superuser: Boolean, superuserCount: State<Number>, moduleCount: State<Number>, index: Int ->
    @Composable {
        // Index 0 is the only value that gets the icon-first layout; negative and larger indexes
        // all fall to the else branch.
        when (index) {
            0 -> Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so accessibility relies on the count and
                // label text beside it.
                Icon(
                    imageVector = if (superuser) Icons.Default.AdminPanelSettings else Icons.Default.Extension,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Number is converted with toInt(), which drops any fraction, so a count
                    // of 3.7 shows as 3.
                    Text(
                        text = (if (superuser) superuserCount.value.toInt() else moduleCount.value.toInt()).toString(),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    // The label is drawn white at 0.8 alpha, dimmer than the full-white bold count
                    // above it.
                    Text(
                        text = stringResource(if (superuser) R.string.superuser else R.string.modules),
                        color = Color.White.copy(0.8f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            else -> Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // End alignment right-aligns both texts so they line up against the icon that
                // follows them in the Row.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The count is picked the same way as in index 0: superuserCount when
                    // superuser is true, otherwise moduleCount.
                    Text(
                        text = (if (superuser) superuserCount.value.toInt() else moduleCount.value.toInt()).toString(),
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(if (superuser) R.string.modules else R.string.superuser),
                        color = Color.White.copy(0.8f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Placed last in the Row, the icon appears after the text column on the right
                // side.
                Icon(
                    imageVector = if (superuser) Icons.Default.Extension else Icons.Default.AdminPanelSettings,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
    }
}
