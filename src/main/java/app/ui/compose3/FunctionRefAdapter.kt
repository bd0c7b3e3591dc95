/*
 * Packs many single-argument functions into one class and picks the behaviour from the integer
 * given at construction. Each invoke casts its argument to the type that branch expects, then
 * returns a field, forwards it to an overload of libraryInternal, negates an integer or builds an
 * animation spec. A wrong argument type fails with ClassCastException, and any code without its
 * own branch falls through to lower-casing an AppInfoEntry label with Locale.ROOT. Instances hold
 * nothing but the code, so one instance always takes the same branch.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.libraryInternal
import app.ui.anim.IndexedFunction
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo
import com.topjohnwu.magisk.core.repository.RepoSource
import ui.superuser.AppInfoEntry
import ui.superuser.ProcessInfo
import java.util.Locale

/**
 * The constructor value is the branch selector read on every call, and the instance can be passed
 * wherever a function from Any? to Any? is expected.
 */
class FunctionRefAdapter(val mInitReactivity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(mInitReactivity){
            // Codes 7 and 8 both negate an Int, so a width of 1080 becomes -1080; case 6 uses them
            // as horizontal slide offsets, so content moves off toward, or in from, the left edge.
            8-> -(p1 as Int)
            7-> -(p1 as Int)
            2-> libraryInternal(p1 as Float) // WavyProgressIndicatorDefaults.a
            0->libraryInternal(p1 as ContentDrawScope) // ToggleFloatingActionButtonDefaults.e
            5-> libraryInternal(p1 as SemanticsPropertyReceiver) // WideNavigationRail_androidKt.c
            3-> libraryInternal(p1 as SemanticsPropertyReceiver) // WideNavigationRailKt.d
            4-> libraryInternal(p1 as Placeable.PlacementScope) // WideNavigationRailKt$WideNavigationRailLayout$1$2.b

            9->(p1 as SuLog).id
            10->libraryInternal(p1 as SemanticsPropertyReceiver) // CarouselKt.h
            11-> libraryInternal(p1 as SemanticsPropertyReceiver) // CarouselKt.b
            12-> libraryInternal(p1 as Placeable.PlacementScope) // CarouselKt.l

            13-> libraryInternal(p1 as List<*>) // CarouselPagerState.c
            14-> libraryInternal(p1 as List<*>) // CarouselState.a

            17-> (p1 as RepoSource).url
            // Returns Unit for any argument without reading it.
            18-> Unit
            1-> libraryInternal(p1 as List<*>) // TopAppBarState.b
            16-> {
                val info = p1 as OnlineModuleInfo
                // Joins id, version code and download URL with underscores, so id "abc", version
                // 42 and URL "u" give "abc_42_u", and two entries differ whenever any of the three
                // values differs.
                info.id + "_" + info.versionCode + "_" + info.downloadUrl
            }

            15-> libraryInternal(p1 as List<*>) // SerializerAdapter(r_2.Z(...)): kotlinx serialization internals

            26-> libraryInternal(p1 as TraversableNode) // ChildSemanticsNode.b
            19-> libraryInternal(p1) // AccessibilityServiceStateProvider_androidKt.c
            22-> libraryInternal(p1) // AnchoredDraggableState.b
            23-> libraryInternal(p1) // AnchoredDraggableState.d
            20-> libraryInternal(p1 as SemanticsPropertyReceiver) // AccessibilityUtilKt.c
            21-> libraryInternal(p1 as SemanticsPropertyReceiver) // AccessibilityUtilKt.a
            24-> libraryInternal(p1 as SemanticsPropertyReceiver) // BasicEdgeToEdgeDialog_androidKt.b
            25-> libraryInternal(p1 as SemanticsPropertyReceiver) // ChildParentSemanticsKt.a
            28->(p1 as ProcessInfo). isolated
            27->(p1 as ProcessInfo). name
            6 -> {
                // The type argument is not checked at runtime. Both directions use 300 ms tweens
                // for slide and fade. When the target is not larger, equal included, incoming
                // content enters from the left through code 8 and outgoing content leaves through
                // IndexedFunction(27). SizeTransform(false) animates size changes without clipping
                // the content.
                val scope = p1 as AnimatedContentTransitionScope<Int>
                // 目标值增大时从右侧滑入，否则从左侧滑入
                with(scope) {
                    (if (targetState > initialState)
                        (slideInHorizontally(tween(300), IndexedFunction(27) as (Int) -> Int) + fadeIn(tween(300))) togetherWith
                            (slideOutHorizontally(tween(300), FunctionRefAdapter(7) as (Int) -> Int) + fadeOut(tween(300)))
                    else
                        (slideInHorizontally(tween(300), FunctionRefAdapter(8) as (Int) -> Int) + fadeIn(tween(300))) togetherWith
                            (slideOutHorizontally(tween(300), IndexedFunction(27) as (Int) -> Int) + fadeOut(tween(300)))
                    ) using SizeTransform(false)
                }
            }
            else-> (p1 as AppInfoEntry).label.lowercase(Locale.ROOT)
        }

    }
}
