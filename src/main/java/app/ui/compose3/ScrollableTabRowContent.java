/*
 * Captures the arguments of a tab row call (selected index, modifier, scroll state, colors, edge
 * padding, the indicator, divider and tabs lambdas, and two flag integers) and replays them
 * through the (Composer, Integer) Function2 form into ComposeCallsKt.libraryInternal. One
 * constructor takes kind explicitly; the other, with indicator second and scrollState ninth,
 * always sets kind 0. Every branch of invoke forwards the same fields in the same order.
 */
package app.ui.compose3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScrollableTabRowContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    /**
     * Passed through as given; no range test against the number of tabs happens here.
     */
    public final int selectedIndex;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    /**
     * The three-argument indicator lambda and the two-argument divider and tabs lambdas are
     * stored, never invoked, by this class.
     */
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    public final int changed;
    public final int defaults;

    public ScrollableTabRowContent(int selectedIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, Function2 tabs, int changed, int defaults, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Any kind other than 0 or 1, for instance a stray 5, still reaches the default branch,
        // which makes the same call, so no value of kind is rejected.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.tabs, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.tabs, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.tabs, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * The parameter order differs from the first constructor, so callers must match positions by
     * type; kind is fixed to 0 here and cannot be chosen.
     */
    public ScrollableTabRowContent(int selectedIndex, Function3 indicator, Modifier modifier, long containerColor, long contentColor, float edgePadding, Function2 divider, Function2 tabs, ScrollState scrollState, int changed, int defaults) {
        this.kind = 0;
        this.selectedIndex = selectedIndex;
        this.indicator = indicator;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.divider = divider;
        this.tabs = tabs;
        this.scrollState = scrollState;
        this.changed = changed;
        this.defaults = defaults;
    }
}
