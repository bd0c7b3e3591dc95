/*
 * Builds the About screen: a scrollable column of three cards that slide and fade in from the
 * bottom when the screen first appears. AboutScreen owns the visibility flags and the layout, and
 * each card sets its own shape and container colour. AppInfoCard derives darkened theme colours
 * for installMode, and the two other cards pass the current context to aboutCardContent.
 * ContributorItem and LinkButton are the clickable rows that share the 12dp corner shape.
 */
@file:JvmName("AboutScreenKt")

package app.ui.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.ui.components.slideAndFadeInFromBottom
import navigation.HomeViewModel
import app.ui.compose.ComposeScreenLambda
import androidx.compose.runtime.currentComposer

@Composable
@JvmName("aboutScreen")
fun AboutScreen(viewModel: HomeViewModel) {

    val scrollState = rememberScrollState()
    // The flags start false so that AnimatedVisibility sees a change from hidden to visible and
    // plays its enter animation; if they started true, the cards would simply appear without
    // animating.
    var showAppInfo by remember { mutableStateOf(false) }
    var showContributorsInfo by remember { mutableStateOf(false) }
    var showLinksInfo by remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once each time the screen enters composition. It sets all
    // three flags together, so the cards animate in at the same time.
    LaunchedEffect(Unit) {
        showAppInfo = true
        showContributorsInfo = true
        showLinksInfo = true
    }

    // The scroll modifier comes before padding, so the 16dp inset sits inside the scrollable
    // content and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        AnimatedVisibility(
            visible = showAppInfo,
            enter = slideAndFadeInFromBottom()
        ) {
            AppInfoCard()
        }

        AnimatedVisibility(
            visible = showContributorsInfo,
            enter = slideAndFadeInFromBottom()
        ) {
            ContributorsCard()
        }

        AnimatedVisibility(
            visible = showLinksInfo,
            enter = slideAndFadeInFromBottom()
        ) {
            LinksCard()
        }

        // This spacer adds 16dp beneath the last card, on top of the 16dp arrangement gap and the
        // column's 16dp bottom padding.
        Spacer(modifier = Modifier.height(16.dp))

    }
}

@Composable
fun AppInfoCard() {

    val primaryColor = MaterialTheme.colorScheme.primary
    val secondaryColor = MaterialTheme.colorScheme.secondary
    // Opaque darker shades of the theme colors
    val darkPrimaryColor = remember(primaryColor) {
        // Each channel is scaled by 0.7; for example, a red of 0.5 becomes 0.35. Keying remember
        // on the theme colour means the shade is recomputed only when that colour changes.
        Color(
            red = primaryColor.red * 0.7f,
            green = primaryColor.green * 0.7f,
            blue = primaryColor.blue * 0.7f,
            alpha = 1f
        )
    }
    val darkSecondaryColor = remember(secondaryColor) {
        Color(
            red = secondaryColor.red * 0.7f,
            green = secondaryColor.green * 0.7f,
            blue = secondaryColor.blue * 0.7f,
            alpha = 1f
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        // installMode receives the two darkened colours, not the raw theme colours.
        installMode(darkPrimaryColor, darkSecondaryColor)
    }
}

@Composable
fun ContributorItem(
    title: String,
    subtitle: String,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // A non-highlighted item uses surfaceVariant at 70% alpha, the same tint as the contributor
    // and link card backgrounds. A highlighted item uses the opaque primaryContainer.
    val bgColor = if (highlighted)
        MaterialTheme.colorScheme.primaryContainer
    else
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)

    // Passing onClick makes the whole rounded surface clickable.
    Surface(
        shape = shape,
        color = bgColor,
        onClick = onClick
    ) {
        buttonIconSet(highlighted, title, subtitle)
    }
}

@Composable
fun ContributorsCard() {
    // The context is read during composition and handed down to aboutCardContent.
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
        )
    ) {
        aboutCardContent(context, 1)
    }
}

@Composable
fun LinkButton(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // This uses the same 12dp corner radius as ContributorItem, so link and contributor rows
    // match.
    val shape = RoundedCornerShape(12.dp)
    ActionButton(
        onClick = onClick,
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        shape = shape,
        contentPadding = PaddingValues(12.dp)
    ) {
        // The button content is built by ComposeScreenLambda from the icon and title. It is
        // invoked directly with this content block's receiver and the current composer, so it
        // composes inside this button.
        ComposeScreenLambda(1, icon, title).invoke(this, currentComposer, 0)
    }
}

@Composable
fun LinksCard() {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
        )
    ) {
        // Unlike ContributorsCard, this passes only the context, with no second argument.
        aboutCardContent(context)
    }
}
