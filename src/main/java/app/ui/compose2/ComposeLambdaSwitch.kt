/*
 * Draws the app's navigation bar and forwards to other composables, as a composable function
 * object that switches on kind. Kind 0 casts its untyped fields to a NavItem list, a HomeViewModel
 * and the current-route state, then draws one rounded pill per item whose background, tint and
 * label animate with selection. Kinds 1 and 2, and every other value, cast the same three fields
 * to the types each libraryInternal overload takes and forward them. Fields are reused by slot, so
 * a kind paired with other field types fails on a cast when invoked.
 */
package app.ui.compose2

import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TimePickerColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.topjohnwu.magisk.core.Info
import app.ui.compose.ThemeLambda
import navigation.HomeViewModel
import app.compose.libraryInternal

/** Composable lambda whose body is chosen by [kind]; kind 0 draws the navigation items. */
class ComposeLambdaSwitch(
    private val items: Any?,
    private val compact: Boolean,
    private val onSelect: Any?,
    private val state: Any?,
    private val kind: Int,
) : @Composable () -> Any? {

    /**
     * Fixes kind 3 and stores colors in items, setting in onSelect and pickerState in state, so
     * the else branch passes them as (colors, pickerState, compact, setting).
     */
    constructor(
        colors: TimePickerColors,
        setting: Any?,
        pickerState: Any?,
        compact: Boolean,
    ) : this(colors, compact, setting, pickerState, 3)

    /**
     * Fixes kind 0, keeps the view model in the onSelect slot and the route state in state.
     */
    constructor(
        items: List<NavItem>,
        homeViewModel: HomeViewModel,
        compact: Boolean,
        state: MutableState<String>,
    ) : this(items, compact, homeViewModel, state, 0)

    /**
     * The result is whatever the chosen branch returns; any kind other than 0, 1 or 2 takes the
     * else branch.
     */
    @Composable
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // These unchecked casts only hold when the object came from the navigation
            // constructor.
            val items = items as List<NavItem>
            val homeViewModel = onSelect as HomeViewModel
            val currentDestination = state as MutableState<String>
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                items.forEach { item ->
                    // Modules and Superuser need an active root environment
                    val enabled = item != ModulesNavItem.instance && item != SuperuserNavItem.instance || Info.env.isActive
                    // Selection is route string equality, so items sharing a route would all show
                    // as selected.
                    val isSelected = currentDestination.value == item.route

                    // Fades the pill between primaryContainer and transparent with a spring that
                    // does not overshoot.
                    val bgColor by animateColorAsState(
                        targetValue = if (isSelected) MaterialTheme.colorScheme.primaryContainer
                        else Color.Transparent,
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessMediumLow,
                        ),
                        label = "bgColor",
                    )
                    // Kept as a State rather than delegated because the State object is passed to
                    // ThemeLambda below. Selection outranks enabled, and an unselected disabled
                    // item gets onSurfaceVariant at 0.38 alpha.
                    val contentColor = animateColorAsState(
                        targetValue = when {
                            isSelected -> MaterialTheme.colorScheme.onPrimaryContainer
                            enabled -> MaterialTheme.colorScheme.onSurfaceVariant
                            else -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f)
                        },
                        animationSpec = spring(
                            dampingRatio = Spring.DampingRatioNoBouncy,
                            stiffness = Spring.StiffnessMediumLow,
                        ),
                        label = "contentColor",
                    )
                    // Compact mode uses larger padding, 18 by 10 dp against 12 by 8 dp, and a 24
                    // dp icon instead of 22 dp.
                    val hPad = if (compact) 18.dp else 12.dp
                    val vPad = if (compact) 10.dp else 8.dp

                    // clip comes before background so the fill is rounded, and clickable comes
                    // before padding so the padded area also takes taps.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(18.dp))
                            .background(bgColor)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = enabled,
                                onClick = remember(homeViewModel, item) {
                                    // Remembered on the view model and item, so recompositions
                                    // reuse the same click handler until either changes;
                                    // indication is null so no ripple is drawn, and a disabled
                                    // item ignores taps.
                                    StringActionLambda(homeViewModel, item, 1)
                                },
                            )
                            .padding(horizontal = hPad, vertical = vPad),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = item.icon,
                                contentDescription = stringResource(item.titleRes),
                                modifier = Modifier.size(if (compact) 24.dp else 22.dp),
                                tint = contentColor.value,
                            )
                            // Shows the label content only for the selected item: it expands with
                            // a bouncy spring and fades in over 200 ms, then shrinks and fades out
                            // over 150 ms.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = isSelected,
                                enter = expandHorizontally(
                                    spring(
                                        dampingRatio = Spring.DampingRatioMediumBouncy,
                                        stiffness = Spring.StiffnessMedium,
                                    )
                                ) + fadeIn(tween(200)),
                                exit = shrinkHorizontally(
                                    spring(
                                        dampingRatio = Spring.DampingRatioMediumBouncy,
                                        stiffness = Spring.StiffnessMedium,
                                    )
                                ) + fadeOut(tween(150)),
                                content = ThemeLambda(
                                    item,
                                    compact,
                                    contentColor,
                                ),
                            )
                        }
                    }
                }
            }
        }

        1 -> {
            // Kind 1 reads items as TextFieldColors, onSelect as a Shape and state as a State.
            libraryInternal(
                items as TextFieldColors,
                compact,
                onSelect as Shape,
                state as State<*>,
            )
        }

        2 -> {
            // Kind 2 reads items as a two-argument function, onSelect as SearchBarColors and state
            // as a three-argument function.
            libraryInternal(
                items as Function2<*, *, *>,
                compact,
                onSelect as SearchBarColors,
                state as Function3<*, *, *, *>,
            )
        }

        else -> {
            // Argument order differs from field order here: state goes second and onSelect last.
            libraryInternal(
                items as TimePickerColors,
                state,
                compact,
                onSelect,
            )
        }
    }
}
