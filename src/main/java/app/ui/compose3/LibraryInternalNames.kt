/*
 * Functions with the fixed short names and signatures that ComposableSingletons' library kinds
 * look up, on one object and as extensions on material3 state companions. Every function here
 * takes any number of arguments of any type and passes them all to libraryInternal. The Nothing
 * return type means no call ever completes normally, so callers cannot use a result from it. The
 * two typealiases let code that names either singleton resolve to the same object.
 */
package app.ui.compose3

import androidx.compose.material3.DrawerState
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SliderState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import app.compose.libraryInternal

/**
 * R8 names of the material3 members that ComposableLambdaSwitch's library kinds call (0-6, 8-20,
 * 24, 25: the TabRow and WideNavigationRail singletons, ModalBottomSheet and SearchBar bodies, the
 * state Savers). No published library has them, so each is library-internal; the file's imports
 * of ComposableSingletons$TabRowKt, ComposableSingletons$WideNavigationRail_androidKt (the two
 * aliases below), ModalBottomSheetKt and SearchBarKt point here.
 */
object LibraryInternalNames {
    /**
     * Each member spreads its vararg array back into libraryInternal, so the arguments reach it in
     * order, unchanged. Because the return type is Nothing, Kotlin treats code after a call as
     * unreachable.
     */
    fun a(vararg args: Any?): Nothing = libraryInternal(*args)
    fun d(vararg args: Any?): Nothing = libraryInternal(*args)
    fun e(vararg args: Any?): Nothing = libraryInternal(*args)
    fun g(vararg args: Any?): Nothing = libraryInternal(*args)
    fun i(vararg args: Any?): Nothing = libraryInternal(*args)
    fun j(vararg args: Any?): Nothing = libraryInternal(*args)
    fun v(vararg args: Any?): Nothing = libraryInternal(*args)
    fun z(vararg args: Any?): Nothing = libraryInternal(*args)
    fun K(vararg args: Any?): Nothing = libraryInternal(*args)
}

/**
 * A typealias adds no new type, so both names refer to the single LibraryInternalNames instance
 * and its members.
 */
typealias `ComposableSingletons$TabRowKt` = LibraryInternalNames
/**
 * Declared in the same way as the TabRow alias, so calls through either name reach the same
 * functions.
 */
typealias `ComposableSingletons$WideNavigationRail_androidKt` = LibraryInternalNames

/**
 * Companion extensions do the same forwarding under each state class's own short name. Being
 * internal, they are visible only inside this module. SwipeToDismissBoxState gets two of them, b
 * and d.
 */
internal fun DrawerState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun FloatingToolbarState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun RangeSliderState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
/**
 * The letter differs between companions: SearchBarState, TopAppBarState and
 * WideNavigationRailStateImpl use a, SheetState and CarouselState use c.
 */
internal fun SearchBarState.Companion.a(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun SheetState.Companion.c(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun SliderState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun SwipeToDismissBoxState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun SwipeToDismissBoxState.Companion.d(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun TopAppBarState.Companion.a(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun WideNavigationRailStateImpl.Companion.a(vararg args: Any?): Nothing = libraryInternal(*args)
internal fun CarouselPagerState.Companion.b(vararg args: Any?): Nothing = libraryInternal(*args)
/**
 * As with every extension above, the name must match exactly for a call to resolve here rather
 * than fail to compile.
 */
internal fun CarouselState.Companion.c(vararg args: Any?): Nothing = libraryInternal(*args)
