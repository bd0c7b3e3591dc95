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
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.material3.WideNavigationRail_androidKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.anim.IndexedFunction
import serialization.Serializer
import serialization.SerializerAdapter
import s8.r_2
import z3.n_2
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo
import com.topjohnwu.magisk.core.repository.RepoSource
import ui.superuser.AppInfoEntry
import ui.superuser.ProcessInfo
import java.util.Locale

/**
 * The code passed in picks the function. Each code fixes the argument type, and a wrong type
 * throws ClassCastException. Any code not listed falls to the AppInfoEntry branch.
 */
class FunctionRefAdapter(val mInitReactivity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(mInitReactivity){
            // Codes 7 and 8 negate the width they receive. A width of 1080 gives -1080, which puts
            // the content fully past the left edge.
            8-> -(p1 as Int)
            7-> -(p1 as Int)
            2-> WavyProgressIndicatorDefaults.a(p1 as Float)
            0->ToggleFloatingActionButtonDefaults.e(p1 as ContentDrawScope)
            5-> WideNavigationRail_androidKt.c(p1 as SemanticsPropertyReceiver)
            3-> WideNavigationRailKt.d(p1 as SemanticsPropertyReceiver)
            4-> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.b(p1 as Placeable.PlacementScope)

            9->(p1 as SuLog).id
            10->CarouselKt.h(p1 as SemanticsPropertyReceiver)
            11-> CarouselKt.b(p1 as SemanticsPropertyReceiver)
            12-> CarouselKt.l(p1 as Placeable.PlacementScope)

            13-> CarouselPagerState.c(p1 as List<*>)
            14-> CarouselState.a(p1 as List<*>)

            17-> (p1 as RepoSource).url
            // Returns Unit whatever the argument is.
            18-> Unit
            1-> TopAppBarState.b(p1 as List<*>)
            16-> {
                val info = p1 as OnlineModuleInfo
                // A module with id "foo", versionCode 12 and downloadUrl "u" gives "foo_12_u", so
                // the key changes whenever the version or the URL changes.
                info.id + "_" + info.versionCode + "_" + info.downloadUrl
            }

            15-> SerializerAdapter(r_2.Z(p1 as List<*>) as Serializer)

            26-> ChildSemanticsNode.b(p1 as TraversableNode)
            19-> AccessibilityServiceStateProvider_androidKt.c(p1 as n_2)
            22-> AnchoredDraggableState.b(p1)
            23-> AnchoredDraggableState.d(p1)
            20-> AccessibilityUtilKt.c(p1 as SemanticsPropertyReceiver)
            21-> AccessibilityUtilKt.a(p1 as SemanticsPropertyReceiver)
            24-> BasicEdgeToEdgeDialog_androidKt.b(p1 as SemanticsPropertyReceiver)
            25-> ChildParentSemanticsKt.a(p1 as SemanticsPropertyReceiver)
            28->(p1 as ProcessInfo). isolated
            27->(p1 as ProcessInfo). name
            // All four animations last 300 ms, so the slide and the fade stay in step.
            // SizeTransform(false) turns off clipping while the size changes.
            6 -> {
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
