/*
 * Captures navigation item arguments and, when invoked with a Composer and an Integer flag, sends
 * them to NavigationBarKt.i for kind 0 or to NavigationRailKt.o for any other kind. The single
 * colors field is cast to the bar or rail colors type inside the chosen branch, so a mismatched
 * instance fails there with ClassCastException. Every other captured value is passed through in
 * constructor order, followed by the composer and flag.
 */
package app.ui.compose3;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;

import f9.e_2;

public final class NavigationBarOrRailLambda implements e_2 {
    public final int kind;
    public final Object colors;
    public final boolean selected;
    public final boolean enabled;
    public final FiniteAnimationSpec animationSpec;
    public final e_2 content;
    /**
     * alwaysShowLabel sits between content and icon in both calls, matching its constructor
     * position.
     */
    public final boolean alwaysShowLabel;
    /**
     * content and icon are only handed on, never invoked here.
     */
    public final e_2 icon;

    // colors is a NavigationBarItemColors for kind 0 and a NavigationRailItemColors otherwise
    public NavigationBarOrRailLambda(Object colors, boolean selected, boolean enabled, FiniteAnimationSpec animationSpec, e_2 content, boolean alwaysShowLabel, e_2 icon, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.animationSpec = animationSpec;
        this.content = content;
        this.alwaysShowLabel = alwaysShowLabel;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is final, so one instance always hits the same branch.
        switch (kind) {
            case 0:
            {
                NavigationBarItemColors colors = (NavigationBarItemColors) this.colors;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                return NavigationBarKt.i(colors,
                        selected,
                        enabled,
                        animationSpec,
                        content,
                        alwaysShowLabel,
                        icon,
                        composer,
                        p2int);
            }
            // Negative values and values above 0 reach the rail call as well.
            default:
            {
                NavigationRailItemColors colors = (NavigationRailItemColors) this.colors;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                return NavigationRailKt.o(colors,
                        selected,
                        enabled,
                        animationSpec,
                        content,
                        alwaysShowLabel,
                        icon,
                        composer,
                        p2int);
            }
        }
    }
}
