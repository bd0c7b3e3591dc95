/*
 * Provides an expandable floating action button: tapping the main button or the backdrop reports a
 * new expanded value through the callback, and the caller passes that value back in. Each action
 * row animates its scale and alpha toward the expanded state with staggered delays, and it leaves
 * the layout once it has shrunk away.
 */
@file:JvmName("SpeedDialFABKt")

package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * The outer box always fills the available space. The caller's modifier goes to the button column,
 * not to this box.
 */
@Composable
fun SpeedDialFAB(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    actions: List<SpeedDialAction>,
    fabIcon: ImageVector = Icons.Filled.Add,
    fabIconContentDescription: String = "Actions",
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // While the dial is expanded, a transparent full-size layer catches taps outside the
        // buttons and collapses the dial. Setting indication to null means no ripple shows.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(tween(200)),
            exit = fadeOut(tween(200))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        onClick = { onExpandedChange(false) },
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    )
            )
        }

        // A zIndex of 2 keeps the column above the tap-catching layer, so taps on the buttons do
        // not collapse the dial.
        Column(
            modifier = modifier
                .align(Alignment.BottomEnd)
                .padding(paddingValues)
                .zIndex(2f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The delay grows by 50 ms per index, so the third action (index 2) waits 100 ms while
            // the first waits none. Actions appear above the main button in list order.
            actions.forEachIndexed { index, action ->
                SpeedDialActionItem(
                    action = action,
                    expanded = expanded,
                    animationDelay = index * 50,
                )
            }

            FloatingActionButton(
                onClick = { onExpandedChange(!expanded) },
                modifier = Modifier.size(56.dp),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
            ) {
                // The icon turns 45 degrees when the dial is expanded, so the default plus icon
                // looks like a cross.
                val rotation by animateFloatAsState(
                    targetValue = if (expanded) 45f else 0f,
                    label = "rotation"
                )
                Icon(
                    imageVector = fabIcon,
                    contentDescription = fabIconContentDescription,
                    modifier = Modifier.rotate(rotation)
                )
            }
        }
    }
}

/**
 * Draws one label and a small button whose size and opacity follow the expanded flag.
 */
@Composable
fun SpeedDialActionItem(
    action: SpeedDialAction,
    expanded: Boolean,
    animationDelay: Int
) {
    // Expanding uses an undelayed spring for the scale, so every item starts growing at once.
    // Collapsing uses a tween with half the delay, so index 2 waits 50 ms.
    val scale by animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = if (expanded) {
            spring(
                dampingRatio = 0.5f,
                stiffness = 1500f,
                visibilityThreshold = 0.001f
            )
        } else {
            tween(
                durationMillis = 200,
                delayMillis = animationDelay / 2,
                easing = FastOutSlowInEasing
            )
        },
        label = "scale"
    )

    // On expand the fade carries the full stagger while the scale does not, so the items become
    // visible one after another.
    val alpha by animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = if (expanded) {
            tween(
                durationMillis = 150,
                delayMillis = animationDelay
            )
        } else {
            tween(
                durationMillis = 150,
                delayMillis = animationDelay / 2,
                easing = FastOutLinearInEasing
            )
        },
        label = "alpha"
    )

    // Once the scale falls to 0.01 or below, the row is not composed at all, so collapsed items
    // take up no column space and cannot be clicked.
    if (scale <= 0.01f) return

    Row(
        modifier = Modifier
            .scale(scale)
            .alpha(alpha),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 6.dp,
            shadowElevation = 2.dp
        ) {
            Text(
                text = action.label,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
            )
        }

        SmallFloatingActionButton(
            onClick = { action.onClick.invoke() },
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        ) {
            Icon(action.icon, contentDescription = action.label)
        }
    }
}
