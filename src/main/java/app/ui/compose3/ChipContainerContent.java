/*
 * Captures every argument of a chip call so it can be replayed later through the Function2
 * invoke(Composer, Integer) shape that Compose uses for composable lambdas. The constructor stores
 * the thirteen values unchanged, and invoke adds the Composer and flag integer it is handed before
 * passing everything to ComposeCallsKt.libraryInternal. Nothing is reassigned after construction,
 * so each invoke forwards the same captured values.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContainerContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Passed through untouched as the call's own changed and defaults integers, separate from the
     * integer that invoke receives on each call.
     */
    public final int changed;
    public final int defaults;

    public ChipContainerContent(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 icon, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // The second argument must be a non-null Integer: a null throws
                // NullPointerException when unboxed, and any other type fails the cast with
                // ClassCastException. Both branches make the identical call, so kind does not
                // alter behaviour.
                return app.compose.ComposeCallsKt.libraryInternal(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }
}
