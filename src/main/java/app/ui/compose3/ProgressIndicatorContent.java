/*
 * Captures a progress indicator's value, modifier, colors, stroke cap and flag integers, then
 * replays them through the (Composer, Integer) Function2 form into ComposeCallsKt.libraryInternal.
 * Three constructors take the same seven values in different orders and each fixes kind, so the
 * parameter order the caller uses decides kind.
 */
package app.ui.compose3;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    // Selects which library call this instance forwards to; set by the constructor used
    public final int kind;
    public final float value;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    /**
     * Float first: sets kind 1. For example, new ProgressIndicatorContent(0.5f, modifier, color,
     * track, cap, 0, 0) resolves here because only this overload takes a Modifier in second
     * position.
     */
    public ProgressIndicatorContent(float value, Modifier modifier, long color, long trackColor, int strokeCap, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Modifier modifier = this.modifier;
        long color = this.color;
        long trackColor = this.trackColor;
        int strokeCap = this.strokeCap;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) composerArg;
        // All three branches pass the same arguments in the same order to the same call, so the
        // field order a constructor uses does not reorder what is forwarded.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.value, modifier, color, trackColor, strokeCap, changed, defaults, composer, ((Integer) changedArg).intValue());
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.value, modifier, color, trackColor, strokeCap, changed, defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.value, modifier, color, trackColor, strokeCap, changed, defaults, composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Float third, after the color: sets kind 2.
     */
    public ProgressIndicatorContent(Modifier modifier, long color, float value, long trackColor, int strokeCap, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.color = color;
        this.value = value;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Float fifth, after strokeCap, with changed and defaults last as in the other two
     * constructors: sets kind 0.
     */
    public ProgressIndicatorContent(Modifier modifier, long color, long trackColor, int strokeCap, float value, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
