/*
 * Captures a tab row call's arguments, including a minimum tab width that ScrollableTabRowContent
 * does not carry, and replays them through the (Composer, Integer) Function2 form into
 * ComposeCallsKt.libraryInternal. The single constructor takes kind explicitly, and both invoke
 * branches forward the same twelve stored values plus the Composer and unboxed Integer.
 */
package app.ui.compose3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    /**
     * Not checked against the tab count here.
     */
    public final int selectedIndex;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final long containerColor;
    public final long contentColor;
    public final float edgePadding;
    public final Function3 indicator;
    public final Function2 divider;
    /**
     * Forwarded between divider and tabs; edgePadding is also a float, so mixing the two up at
     * construction goes unnoticed by the compiler.
     */
    public final float minTabWidth;
    public final Function2 tabs;
    public final int changed;
    public final int defaults;

    public TabRowContent(int selectedIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 indicator, Function2 divider, float minTabWidth, Function2 tabs, int changed, int defaults, int kind) {
        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edgePadding = edgePadding;
        this.indicator = indicator;
        this.divider = divider;
        this.minTabWidth = minTabWidth;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Any kind value works; it only picks between two identical calls. The Integer cast inside
        // the branch throws on a null or non-Integer second argument.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.minTabWidth, this.tabs, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.selectedIndex, this.modifier, this.scrollState, this.containerColor, this.contentColor, this.edgePadding, this.indicator, this.divider, this.minTabWidth, this.tabs, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }
}
