/*
 * Wraps one captured value and, through a one-argument invoke, sends it together with the call's
 * argument down one of eighteen branches chosen by classId. Most branches forward to a Material 3
 * helper. The constructor accepts any int: 0 to 16 select a named case, and every other value
 * falls to the pull-to-refresh semantics branch. Each branch casts both the captured value and the
 * argument to the types its helper expects, so a mismatched pairing of value and classId fails
 * only when invoke runs.
 */
package app.ui.compose3;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.shape.GenericShape;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.unit.Density;

import f9.c_2;
import r8.g_2;
import r8.x_2;

public final class DelegatingFunction1 implements c_2 {

    public final int classId;
    /**
     * The only state besides classId. Its type depends on the branch: for example, a DrawerState
     * for 8, a Density for 10 and a MutableFloatState for 13.
     */
    public final Object captured;

    /**
     * The value comes first and classId second.
     */
    public DelegatingFunction1(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            // Cases 0, 15 and the default all involve a SemanticsPropertyReceiver. In case 15 it
            // is the captured value and the argument is a TraversableNode, while in 0 and the
            // default it is the argument.
            case 0:
                return DatePickerKt.a((g_2) this.captured, (SemanticsPropertyReceiver) obj);
            case 1:
                return DefaultSingleRowTopAppBarOverride.e((SingleRowTopAppBarOverrideScope) this.captured, (Float) obj);
            case 2:
                return DefaultTwoRowsTopAppBarOverride.f((TwoRowsTopAppBarOverrideScope) this.captured, (Float) obj);
            case 3:
                // Cases 3, 6 and 7 all take a CacheDrawScope argument and differ only in the
                // captured value: a FabVisibleNode, a ColorProducer or an IndicatorLineNode.
                return FabVisibleNode.b((FabVisibleNode) this.captured, (CacheDrawScope) obj);
            case 4:
                return FloatingActionButtonMenuKt.q((GenericShape) this.captured, (GraphicsLayerScope) obj);
            case 5:
                return FloatingToolbarKt.o((FloatingToolbarState) this.captured, (AnimationScope) obj);
            case 6:
                return IconKt.a((ColorProducer) this.captured, (CacheDrawScope) obj);
            case 7:
                return IndicatorLineNode.a((IndicatorLineNode) this.captured, (CacheDrawScope) obj);
            case 8:
                return NavigationDrawerKt.E((DrawerState) this.captured, (Density) obj);
            case 9:
                return SearchBarKt.S((SearchBarState) this.captured, (LayoutCoordinates) obj);
            case 10:
                // The roles here are the reverse of case 8: the Density is the captured value and
                // the argument is a Float.
                return SwipeToDismissBoxDefaults.a((Density) this.captured, (Float) obj);
            case 11:
                return TextKt.k((TextLinkStyles) this.captured, (AnnotatedString.Range) obj);
            case 12:
                return ((WideNavigationRailStateImpl.Companion) null).b((AnimationSpec) this.captured, (WideNavigationRailValue) obj);
            case 13:
                ((MutableFloatState) this.captured).setFloatValue(((Float) obj).floatValue());
                return x_2.a;
            case 14:
                return BasicTooltipKt.d((TooltipState) this.captured, (DisposableEffectScope) obj);
            case 15:
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) this.captured, (TraversableNode) obj);
            case 16:
                return PullToRefreshDefaults.c((PullToRefreshState) this.captured, (ContentDrawScope) obj);
            default:
                // Reached for classId 17 and for any value outside 0 to 16, including negatives.
                return PullToRefreshKt.a((FloatProducer) this.captured, (SemanticsPropertyReceiver) obj);
        }
    }
}
