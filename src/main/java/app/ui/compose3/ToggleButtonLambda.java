/*
 * Captures the arguments of one of four ToggleButtonKt calls and replays them when invoke receives
 * a Composer and change flags. Every branch passes the same fields in the same order, with the
 * caller's change int last, so kind only picks whether c, f, e or b runs. The fields are final, so
 * repeated invokes of one instance reuse identical values.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ToggleButtonColors;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.c_2;
import f9.e_2;
import f9.f_2;

public final class ToggleButtonLambda implements e_2 {
    /**
     * 0 selects c, 1 selects f, 2 selects e, and any other value, for example 3 or 9, selects b.
     */
    public final int kind;
    public final boolean enabled;
    public final c_2 label;
    public final Modifier modifier;
    public final boolean checked;
    public final ToggleButtonShapes shapes;
    public final ToggleButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    public final f_2 content;
    /**
     * changedFlags, changedFlags2 and defaultFlags are forwarded untouched, in that order, ahead
     * of the Composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * The parameter order mirrors the argument order of the calls in invoke, with kind appended
     * last. Kind is not range-checked, so values outside 0 to 2 reach the default branch.
     */
    public ToggleButtonLambda(
            boolean enabled,
            c_2 label,
            Modifier modifier,
            boolean checked,
            ToggleButtonShapes shapes,
            ToggleButtonColors colors,
            ButtonElevation elevation,
            BorderStroke border,
            PaddingValues padding,
            MutableInteractionSource interactionSource,
            f_2 content,
            int changedFlags,
            int changedFlags2,
            int defaultFlags,
            int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.checked = checked;
        this.shapes = shapes;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.padding = padding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        int kind = this.kind;
        // The Composer cast runs before the switch, so a wrong first argument fails for every
        // kind. b is unboxed inside each branch, where a null b throws NullPointerException.
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int changed = ((Integer) b).intValue();
                return ToggleButtonKt.c(enabled, label, modifier, checked, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            case 1: {
                int changed = ((Integer) b).intValue();
                return ToggleButtonKt.f(enabled, label, modifier, checked, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            case 2: {
                int changed = ((Integer) b).intValue();
                return ToggleButtonKt.e(enabled, label, modifier, checked, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            default: {
                int changed = ((Integer) b).intValue();
                return ToggleButtonKt.b(enabled, label, modifier, checked, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
        }
    }
}
