/*
 * A two-argument function object whose fixed `kind` number selects one of many behaviours each
 * time it is invoked. The cases fall into a few groups: calls that take a Composer and an Int,
 * calls that take a SaverScope and a state object, an IntRect pair, a string accumulator over
 * coroutine context elements, and the merging of a context with one element. Composable icon and
 * sheet content is run through invokeContent with the same Composer and Int that invoke received.
 * A single class can therefore stand in for many distinct lambdas, each chosen by the number given
 * at construction.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.BottomSheetDefaults
import app.ui.compose3.`ComposableSingletons$TabRowKt`
import app.ui.compose3.`ComposableSingletons$WideNavigationRail_androidKt`
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExposedDropdownMenuPositionProvider
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import app.ui.compose3.LibraryInternalNames as ModalBottomSheetKt
import androidx.compose.material3.RangeSliderState
import app.ui.compose3.LibraryInternalNames as SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2 as e_2
import io.github.x0eg0.magisk.R
import module.ModuleInstallComposables
import kotlin.coroutines.CoroutineContext.Element as f_2
import kotlin.coroutines.CoroutineContext as h_2
import app.compose.libraryInternal

/**
 * The kind is fixed at construction and read on every call, so one instance always takes the same
 * branch.
 */
class ComposableLambdaSwitch(val kind: Int) : e_2<Any, Any, Any> {
    /**
     * Each branch casts p1 and p2 to the types it expects, so wrong arguments throw
     * ClassCastException. Any kind outside 0 to 28, including negative values, falls to the else
     * branch and draws the circular Surface.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> `ComposableSingletons$TabRowKt`.d(p1 as Composer, p2 as Int)
        1 -> `ComposableSingletons$TabRowKt`.e(p1 as Composer, p2 as Int)
        2 -> `ComposableSingletons$TabRowKt`.i(p1 as Composer, p2 as Int)
        3 -> `ComposableSingletons$TabRowKt`.a(p1 as Composer, p2 as Int)
        4 -> `ComposableSingletons$TabRowKt`.g(p1 as Composer, p2 as Int)
        5 -> `ComposableSingletons$WideNavigationRail_androidKt`.a(p1 as Composer, p2 as Int)
        // The SaverScope cases here and below pass the scope and the state object straight through
        // and return the companion function's result unchanged.
        6 -> DrawerState.Companion.b(p1 as SaverScope, p2 as DrawerState)
        7 -> libraryInternal(
            p1 as IntRect,
            p2 as IntRect
        )

        8 -> FloatingToolbarState.Companion.b(p1 as SaverScope, p2 as FloatingToolbarState)
        9 -> ModalBottomSheetKt.j(p1 as Composer, p2 as Int)
        10 -> ModalBottomSheetKt.z(p1 as Composer, p2 as Int)
        11 -> ModalBottomSheetKt.v(p1 as Composer, p2 as Int)
        12 -> RangeSliderState.Companion.b(p1 as SaverScope, p2 as RangeSliderState)
        13 -> SearchBarKt.K(p1 as Composer, p2 as Int)
        14 -> SearchBarState.Companion.a(p1 as SaverScope, p2 as SearchBarState)
        15 -> SheetState.Companion.c(p1 as SaverScope, p2 as SheetState)
        16 -> SliderState.Companion.b(p1 as SaverScope, p2 as SliderState)
        17 -> SwipeToDismissBoxState.Companion.d(p1 as SaverScope, p2 as SwipeToDismissBoxState)
        18 -> SwipeToDismissBoxState.Companion.b(p1 as SaverScope, p2 as SwipeToDismissBoxState)
        19 -> TopAppBarState.a(p1 as SaverScope, p2 as TopAppBarState)
        20 -> WideNavigationRailStateImpl.Companion.a(p1 as SaverScope, p2 as WideNavigationRailState)
        // Draws a filled Delete icon whose accessibility text comes from the R.string.remove
        // resource.
        21 -> invokeContent(p1, p2) {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(id = R.string.remove)
            )
        }

        22 -> {
    // Works as a fold step over context elements. The first element is written bare and later ones
    // are appended after a comma, so elements A then B give "A, B".
    val acc = p1 as String
    val element = p2 as f_2
    if (acc.isEmpty()) element.toString() else "$acc, $element"
}

        23 -> {
    val lhs = p1 as h_2
    val rhs = p2 as f_2
    // Adds rhs to lhs, keeping the interceptor element last
    val removed = lhs.minusKey(rhs.key)
    // When lhs held nothing but rhs's key, rhs alone is the result.
    if (removed === kotlin.coroutines.EmptyCoroutineContext) {
        rhs
    } else {
        val interceptor = removed.get(kotlin.coroutines.ContinuationInterceptor)
        if (interceptor == null) {
            libraryInternal(removed, rhs)
        } else {
            // Example: lhs holds a Job and a dispatcher and rhs is a name. Then removed still
            // holds both, interceptor is the dispatcher, rest is the Job, and the parts are passed
            // as Job, name, dispatcher.
            val rest = removed.minusKey(kotlin.coroutines.ContinuationInterceptor)
            if (rest === kotlin.coroutines.EmptyCoroutineContext) {
                // When the interceptor was the only other element, just rhs and the interceptor
                // are passed.
                libraryInternal(rhs, interceptor)
            } else {
                libraryInternal(rest, rhs, interceptor)
            }
        }
    }
}

        24 -> CarouselPagerState.b(p1 as SaverScope, p2 as CarouselPagerState)
        25 -> CarouselState.c(p1 as SaverScope, p2 as CarouselState)
        // Shows the library's standard bottom sheet drag handle.
        26 -> invokeContent(p1, p2) {
            BottomSheetDefaults.DragHandle()
        }

        27 -> invokeContent(p1, p2) {
            // Centres a 32 dp Extension icon tinted with the theme's onPrimaryContainer colour. It
            // has no content description, so accessibility services skip it.
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.Extension,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }

        28 -> invokeContent(p1, p2) {
            // The Warning icon takes 12 dp of padding, then fills the remaining space, and is
            // tinted with the error colour.
            Icon(
                imageVector = Icons.Outlined.Warning,
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize(),
                tint = MaterialTheme.colorScheme.error
            )
        }

        else -> invokeContent(p1, p2) {
            // A 48 dp circular Surface on the errorContainer colour, whose content is the lambda
            // held by ModuleInstallComposables.
            Surface(
                modifier = Modifier.size(48.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.errorContainer,
                content = ModuleInstallComposables.descriptionRowLambda
            )
        }
    }

    // Runs a composable body with the composer and change flags passed to invoke
    @Suppress("UNCHECKED_CAST")
    private fun invokeContent(composer: Any, changed: Any, content: @Composable () -> Unit): Any =
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
