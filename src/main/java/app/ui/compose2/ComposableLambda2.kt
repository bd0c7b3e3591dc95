/*
 * Routes one generic three-argument invoke to a body picked by the integer kind, after casting
 * captured and the arguments to the types that body needs. Kinds 0, 1, 11, 12 and the fallback
 * build UI inside composeIn, using p2 as the Composer. Kinds 3, 4, 7, 8, 9 and 10 pass captured,
 * p1, the Composer and p3 as an Int on to libraryInternal. Kinds 2, 5 and 6 read the arguments as
 * a MeasureScope, a Measurable and Constraints instead. Both fields are fixed at construction, so
 * one instance always takes the same branch.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as ComposableFunction3
import app.compose.composeIn
import app.compose.libraryInternal
import app.ui.components.MenuAction
import app.ui.module.ModuleInfoContent
import ui.flash.StringContentLambda
import navigation.ActionCallback
import navigation.HomeViewModel
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo
import io.github.x0eg0.magisk.R

/**
 * Shared three-argument lambda; [kind] selects which body runs with the [captured] value.
 */
class ComposableLambda2(
    private val captured: Any?,
    private val kind: Int,
) : ComposableFunction3<Any?, Any?, Any?, Any> {

    /**
     * Any value other than 0 to 12, such as 13 or -1, falls to the else body. If an argument has
     * the wrong type for the chosen kind, its cast throws ClassCastException before any UI call
     * runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The suppression covers the whole when expression. The casts to List<String> and to a
        // function type check only the erased class, so a list holding non-strings passes here and
        // fails later, when an element is used as a String.
        @Suppress("UNCHECKED_CAST")
        return when (kind) {

            // take(3) never fails on a short list: five suggestions give three surfaces, two give
            // two, and an empty list gives none.
            12 -> composeIn(p2 as Composer) {
                val args = captured as List<String>
                val suggestions = p1 as FlowRowScope

                // Only the first three entries are shown
                args.take(3).forEach { suggestion ->
                    Surface(
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.7f),
                        content = StringContentLambda(suggestion, 11) as @Composable () -> Unit,
                    )
                }
            }

            11 -> composeIn(p2 as Composer) {
                val model = captured as OnlineModuleInfo
                val infoSticker = p1 as LazyItemScope

                // This is a 20dp rounded card filled with white at 20% alpha, so whatever lies
                // behind it shows through. Its body comes from ModuleInfoContent built from the
                // captured model with kind 1.
                Surface(
                    shape = RoundedCornerShape(20.dp),
                    color = Color.White.copy(alpha = 0.2f),
                    content = ModuleInfoContent(model, 1) as @Composable () -> Unit
                )
            }

            10 -> {
                val transition = captured as Transition<*>
                val crossFadeContent = p1 as Modifier

                // The Composer and the Int taken from p3 are forwarded unchanged together with the
                // two casts above. Whatever libraryInternal returns becomes the result of invoke.
                libraryInternal(transition, crossFadeContent, p2 as Composer, p3 as Int)
            }

            9 -> {
                val item = captured as ToggleableButtonGroupItem
                val toggleable = p1 as RowScope

                libraryInternal(item, toggleable, p2 as Composer, p3 as Int)
            }

            8 -> {
                val item = captured as ToggleableAppBarItem
                val toggleable = p1 as TooltipScope

                libraryInternal(item, toggleable, p2 as Composer, p3 as Int)
            }

            7 -> {
                val tabPosition1 = captured as TabPosition
                val expressive = p1 as Modifier

                libraryInternal(tabPosition1, expressive, p2 as Composer, p3 as Int)
            }

            6 -> {
                val transition = captured as FloatProducer
                val expressive = p1 as MeasureScope
                // In this branch p2 and p3 are layout inputs, not a Composer, so there is no
                // composeIn wrapper and the call's return value is passed straight back.
                val measurable = p2 as Measurable
                val expressive2 = p3 as Constraints

                libraryInternal(transition, expressive, measurable, expressive2)
            }

            5 -> {
                // Unlike the other branches, captured is not cast here, so a value of any type
                // reaches libraryInternal.
                val fabMenuState = captured
                val fabMenuEntry = p1 as MeasureScope
                val measurable = p2 as Measurable
                val fabMenuEntry2 = p3 as Constraints

                libraryInternal(fabMenuState, fabMenuEntry, measurable, fabMenuEntry2)
            }

            4 -> {
                val item = captured as ClickableButtonGroupItem
                val clickable = p1 as RowScope

                libraryInternal(item, clickable, p2 as Composer, p3 as Int)
            }

            3 -> {
                val item = captured as ClickableAppBarItem
                val clickable = p1 as TooltipScope

                libraryInternal(item, clickable, p2 as Composer, p3 as Int)
            }

            2 -> {
                val behavior = captured as BottomAppBarScrollBehavior
                val expressive = p1 as MeasureScope
                val measurable = p2 as Measurable
                val expressive2 = p3 as Constraints

                libraryInternal(behavior, expressive, measurable, expressive2)
            }

            1 -> composeIn(p2 as Composer) {
                // Only the erased Function1 type is checked here. The callback is wrapped by
                // MenuAction with kind 0 to become the scrim's click handler.
                val onSimpleClick = captured as (Boolean) -> Unit
                val drawBehind = p1 as AnimatedVisibilityScope

                // Full-screen dimmed scrim that dismisses on tap
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = MenuAction(onSimpleClick, 0) as () -> Unit,
                        )
                        .zIndex(1.0f)
                )
            }

            0 -> composeIn(p2 as Composer) {
                val vm = captured as HomeViewModel
                val iconAnim = p1 as AnimatedVisibilityScope

                // The click handler is an ActionCallback built from the view model with kind 2.
                // The button's content comes from a shared lambda rather than being built here.
                OutlinedIconButton(
                    onClick = ActionCallback(vm, 2),
                    content = ui.flash.DialogComposables.lambda1 as @Composable () -> Unit,
                )
            }

            else -> composeIn(p2 as Composer) {
                // intValue is read during composition, so each change to this state makes the body
                // recompose and pick the text again.
                val stickyText = captured as MutableIntState
                val row = p1 as RowScope

                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                // This puts an 8dp gap between the 20dp close icon and the label.
                Spacer(modifier = Modifier.width(8.dp))
                // Show the remaining seconds while the countdown is running
                val denyText = if (stickyText.intValue > 0) {
                    // The count is passed as the format argument; for example, 5 is placed into
                    // the timer string.
                    stringResource(R.string.su_deny_timer_fmt, stickyText.intValue)
                } else {
                    // Any value of zero or below, negatives included, selects the plain string
                    // with no number.
                    stringResource(R.string.su_deny)
                }
                Text(
                    text = denyText,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
