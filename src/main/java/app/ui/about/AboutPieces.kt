/*
 * Composable pieces for the about screen's cards. installMode and buttonIconSet draw their bodies
 * directly, aboutCardContent picks contributorsCardContent or linksCardContent by kind, and
 * linkButton, contributorItem and linksCardButtonContent pass their arguments unchanged to
 * LinkButton, ContributorItem and ComposableSingletons.donateButtonContent.
 */
package app.ui.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.singletons.ComposableSingletons
import com.topjohnwu.magisk.core.BuildConfig
import io.github.x0eg0.magisk.R

// The pieces the about cards call by these names.

/** App info card body: app name and version on a gradient of the two darkened theme colours. */
@Composable
internal fun ColumnScope.installMode(darkPrimary: Color, darkSecondary: Color) {
    // The gradient runs along Brush.linearGradient's default diagonal, from darkPrimary to
    // darkSecondary. Background comes before padding, so the gradient also fills the 24 dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(listOf(darkPrimary, darkSecondary)))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = stringResource(R.string.app_name), color = Color.White, fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall)
        // Shows the version name followed by the version code in parentheses. It is white at 85%
        // alpha, so it sits one step below the bold app name.
        Text(text = "${BuildConfig.APP_VERSION_NAME} (${BuildConfig.APP_VERSION_CODE})", color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium)
    }
}

/** Contributor row body: person icon, name and role. */
@Composable
internal fun buttonIconSet(highlighted: Boolean, title: String, subtitle: String) {
    // One tint is computed here and passed to the icon and to both texts, so highlighted recolours
    // the whole row at once.
    val tint = if (highlighted) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, so accessibility services read only the title and
        // subtitle texts.
        Icon(imageVector = Icons.Filled.Person, contentDescription = null, tint = tint)
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = title, fontWeight = FontWeight.SemiBold, color = tint)
            Text(text = subtitle, style = MaterialTheme.typography.bodySmall, color = tint)
        }
    }
}

/** Card body by kind: 1 = contributors, otherwise links. */
@Composable
internal fun ColumnScope.aboutCardContent(context: Context, kind: Int = 0) {
    // Any kind other than 1, including the default 0, gives the links card.
    if (kind == 1) contributorsCardContent(context) else linksCardContent(context)
}

/**
 * Passes its four arguments to LinkButton in the same order. The modifier has no default here, so
 * callers must pass one.
 */
@Composable
internal fun linkButton(title: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) =
    LinkButton(title, icon, onClick, modifier)

/**
 * Forwards to ContributorItem. isHighlighted is false when a caller leaves it out.
 */
@Composable
internal fun contributorItem(name: String, role: String, isHighlighted: Boolean = false, action: () -> Unit) =
    ContributorItem(name, role, isHighlighted, action)

/** Label of the full-width donate button on the links card: ComposableSingletons.donateButtonContent. */
internal val linksCardButtonContent: @Composable RowScope.() -> Unit get() = ComposableSingletons.donateButtonContent
