/*
 * Captures the argument set of a selectable chip call (selected flag, click callback, three e_2
 * slots, Modifier, enabled flag, shape, selectable colors and elevation, BorderStroke, interaction
 * source and three ints). It replays that set on invoke with the Composer and int it receives.
 * Mode 0 sends it to ChipKt.t and any other mode to ChipKt.q, with identical argument order.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.a_2;
import f9.e_2;

public final class SelectableChipLambda implements e_2 {
    public final int mode;

    /**
     * Selection is fixed at construction because the field is final, so passing a different value
     * needs a new instance.
     */
    public final boolean selected;
    public final a_2 onClick;
    public final e_2 leading;
    public final Modifier modifier;
    public final boolean enabled;
    public final e_2 label;
    public final e_2 trailing;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    /**
     * Stored as a BorderStroke and passed through as is, where FilterChipLambda holds a ChipBorder
     * in the same position.
     */
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public SelectableChipLambda(boolean selected, a_2 onClick, e_2 leading, Modifier modifier, boolean enabled, e_2 label, e_2 trailing, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int flagsA, int flagsB, int flagsC, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.onClick = onClick;
        this.leading = leading;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.trailing = trailing;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int mode = this.mode;
        // Cast ahead of the switch, so a non-Composer obj1 throws in every mode; obj2 must be a
        // non-null Integer or unboxing throws.
        Composer composer = (Composer) obj1;
        switch (mode) {
            case 0:
                return ChipKt.t(this.selected, this.onClick, this.leading, this.modifier, this.enabled, this.label, this.trailing, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.flagsA, this.flagsB, this.flagsC, composer, (int) ((Integer) obj2));
            default:
                return ChipKt.q(this.selected, this.onClick, this.leading, this.modifier, this.enabled, this.label, this.trailing, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.flagsA, this.flagsB, this.flagsC, composer, (int) ((Integer) obj2));
        }
    }
}
