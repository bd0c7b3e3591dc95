/*
 * Builds the bodies of two About-screen cards as ColumnScope extension composables: one holds a
 * titled grid of link buttons plus a full-width action button, the other a titled list of
 * contributor entries. Every clickable element gets an ActionLauncher built from the passed
 * Context and an integer. Each launcher is wrapped in remember keyed on that context, so one
 * instance survives recomposition and is rebuilt only when a different Context arrives.
 */
package app.ui.about

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.tasks.ActionLauncher
import app.ui.components.ActionButton
import io.github.x0eg0.magisk.R

/**
 * Content of the links card on the About screen: a title, two rows of link buttons
 * and a full-width action button.
 */
@Composable
internal fun ColumnScope.linksCardContent(context: Context) {
    // The 16dp padding wraps the whole card body, and each child is separated by 12dp; the title's
    // extra 4dp bottom padding makes the gap under it 4 + 12 = 16dp.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.links_support_title),
            modifier = Modifier.padding(bottom = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The two buttons in each row share the width through weight(1f) after the 8dp gap, so a
        // 328dp row gives each button (328 - 8) / 2 = 160dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each remember call has its own slot at its call site, so the launchers with
            // different integers never share an instance even though they use the same context
            // key.
            linkButton(
                stringResource(R.string.link_github),
                Icons.Filled.Code,
                remember(context) { ActionLauncher(context, 8) },
                Modifier.weight(1f),
            )
            linkButton(
                stringResource(R.string.link_xda),
                Icons.Filled.Forum,
                remember(context) { ActionLauncher(context, 9) },
                Modifier.weight(1f),
            )
        }
        // The second row repeats the first row's layout, so all four link buttons line up in two
        // equal columns.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            linkButton(
                stringResource(R.string.link_support),
                Icons.Filled.Chat,
                remember(context) { ActionLauncher(context, 10) },
                Modifier.weight(1f),
            )
            linkButton(
                stringResource(R.string.link_kitsune_ufork),
                Icons.Filled.AutoAwesome,
                remember(context) { ActionLauncher(context, 1) },
                Modifier.weight(1f),
            )
        }
        // Unlike the link buttons, this button spans the full width and uses the primaryContainer
        // colour pair. Its content is the shared linksCardButtonContent lambda rather than an
        // inline block.
        ActionButton(
            onClick = remember(context) { ActionLauncher(context, 2) },
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            shape = RoundedCornerShape(12.dp),
            content = linksCardButtonContent,
        )
    }
}

/**
 * Content of the contributors card on the About screen: a title followed by one entry per contributor.
 */
@Composable
internal fun ColumnScope.contributorsCardContent(context: Context) {
    // Spacing here is 8dp, tighter than the links card's 12dp. With the title's 4dp bottom
    // padding, the gap below the title becomes 12dp.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.contributors_title),
            modifier = Modifier.padding(bottom = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The name is a literal string and is never localised, while the role comes from string
        // resources.
        contributorItem(
            name = "maintainer_alpha",
            role = stringResource(R.string.role_magisk_author),
            action = remember(context) { ActionLauncher(context, 3) },
        )
        contributorItem(
            name = "maintainer_bravo",
            role = stringResource(R.string.role_kitsune_dev),
            action = remember(context) { ActionLauncher(context, 4) },
        )
        // This is the only entry passing isHighlighted = true; the other entries use
        // contributorItem's default for that parameter.
        contributorItem(
            name = "maintainer_charlie",
            role = stringResource(R.string.role_ufork_maintainer),
            isHighlighted = true,
            action = remember(context) { ActionLauncher(context, 5) },
        )
        // This entry and the next share the same role string resource, so they show identical role
        // text.
        contributorItem(
            name = "maintainer_delta",
            role = stringResource(R.string.role_developer),
            action = remember(context) { ActionLauncher(context, 6) },
        )
        contributorItem(
            name = "maintainer_echo",
            role = stringResource(R.string.role_developer),
            action = remember(context) { ActionLauncher(context, 7) },
        )
    }
}
