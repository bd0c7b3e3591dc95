/*
 * Draws the lower part of a module card: a divider, the module's description, and a row of action
 * buttons. The class holds the module, visibility flags, click callbacks and two MutableState
 * holders, and calling it inside an AnimatedVisibility content block lays out the column. Both
 * states are read during composition, so any change to them recomposes this body and re-checks
 * which buttons appear. processingState gates the first three buttons and also sets the colours,
 * label and onToggle argument of the trailing button. The class reads these states but never
 * writes either of them.
 */
package app.ui.module

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.ActionButton
import io.github.x0eg0.magisk.R
import com.topjohnwu.magisk.core.model.module.LocalModule

/**
 * Composable для отображения тела карточки модуля
 */
class ModuleCardBody(
    val module: LocalModule,
    val showEnable: Boolean,
    val onEnable: () -> Unit,
    val showRemove: Boolean,
    val onRemove: () -> Unit,
    val showContent: Boolean,
    val onToggle: (Boolean) -> Unit,
    val enabled: Boolean,
    val expandedState: MutableState<Boolean>,
    val processingState: MutableState<Boolean>,
    val onDetails: () -> Unit
) {
    /**
     * Builds the whole body on each call. For example, with showEnable true, expandedState true
     * and processingState false, the first button shows and the trailing button reads remove. Once
     * processingState becomes true, the first two buttons drop out at once, the update button
     * animates out, and the trailing button switches to restore with secondary colours.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Children stack from the top in source order and align to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 12dp spacers above and below the divider give it equal space on both sides.
            Spacer(modifier = Modifier.height(12.dp))

            // Разделитель
            HorizontalDivider(
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
            )
            
            Spacer(modifier = Modifier.height(12.dp))
            
            // Описание модуля
            val description = module.description
            
            // The description is shown as given, with no line limit, so a long text wraps over as
            // many lines as it needs.
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall,
            )
            
            // A wider 16dp gap sets the button row apart from the text.
            Spacer(modifier = Modifier.height(16.dp))
            
            // Кнопки действий
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The action button appears only while the module is enabled and not removed. It
                // appears and disappears instantly, without the animation used for the update
                // button.
                if (showEnable && expandedState.value && !processingState.value) {
                    // The click forwards to onEnable. The 12dp by 8dp padding matches every other
                    // button in the row, so they line up in height.
                    ActionButton(
                        onClick = { onEnable() },
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // The button's content comes from a shared lambda, called with this
                        // content scope, the current composer and 0.
                        ModuleListLambdas.sharedLambda0(this, currentComposer, 0)
                    }
                }
                
                // The WebUI button uses the same gate as the action button.
                if (showRemove && expandedState.value && !processingState.value) {
                    // Tertiary colours set this button apart from the secondary-coloured one
                    // before it. Its click forwards to onRemove.
                    ActionButton(
                        onClick = { onRemove() },
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                        contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
                        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        ModuleListLambdas.sharedLambda1(this, currentComposer, 0)
                    }
                }
                
                // Update button (opens the update dialog)
                AnimatedVisibility(
                    visible = showContent && !processingState.value,
                    enter = fadeIn(animationSpec = tween(300)) + expandHorizontally(
                        animationSpec = spring(
                            stiffness = Spring.StiffnessLow,
                            dampingRatio = Spring.DampingRatioNoBouncy
                        )
                    ),
                    exit = fadeOut(animationSpec = tween(200)) + shrinkHorizontally(
                        animationSpec = spring(
                            stiffness = Spring.StiffnessLow,
                            dampingRatio = Spring.DampingRatioNoBouncy
                        )
                    )
                ) {
                    // A new ModuleCardLambda wrapping onDetails is built on each recomposition of
                    // this content. It is called with the AnimatedVisibilityScope so the button it
                    // draws takes part in the enter and exit animation.
                    ModuleCardLambda(onDetails)(this)
                }
                
                // This weighted spacer takes all the leftover width of the full-width row. That
                // pushes the trailing button to the end edge, however many buttons come before it.
                Spacer(modifier = Modifier.weight(1f))
                
                // Remove / restore button
                ActionButton(
                    onClick = { onToggle(!processingState.value) },
                    enabled = !enabled,
                    containerColor = if (processingState.value) {
                        // When processingState (removed) is true, secondary colours and the restore
                        // label are used. When false, error colours and the remove label are used.
                        MaterialTheme.colorScheme.secondaryContainer
                    } else {
                        MaterialTheme.colorScheme.errorContainer
                    },
                    contentColor = if (processingState.value) {
                        // Each content colour is paired with its container colour, so the label
                        // stays readable in both states.
                        MaterialTheme.colorScheme.onSecondaryContainer
                    } else {
                        MaterialTheme.colorScheme.onErrorContainer
                    },
                    contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The label reads processingState again, so the label and the click always
                        // agree in one composition. When it is false, the button shows remove and
                        // calls onToggle(true). When it is true, the button shows restore and
                        // calls onToggle(false).
                        Text(
                            text = if (processingState.value) stringResource(R.string.module_action_restore) else stringResource(R.string.module_action_remove),
                            fontSize = 18.sp,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
