/*
 * Captures the full argument set of a chip call (click callback, three e_2 slots, Modifier,
 * enabled flag, shape, colors, elevation, border, interaction source and three ints) and replays
 * it on invoke with the Composer and int passed in. Mode 0 sends it to ChipKt.A and any other mode
 * to ChipKt.w, both with the arguments in the same order.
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

import f9.a_2;
import f9.e_2;

public final class FilterChipLambda implements e_2 {
    public final int mode;

    public final a_2 onClick;
    public final e_2 leading;
    public final Modifier modifier;
    public final boolean enabled;
    public final e_2 label;
    public final e_2 trailing;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * Parameter names differ from the fields they fill: composeNodeFactory becomes onClick, and
     * the three e_2 parameters become leading, label and trailing in that order.
     */
    public FilterChipLambda(a_2 composeNodeFactory, e_2 composableFunction2, Modifier modifier, boolean flag, e_2 composableFunction22, e_2 composableFunction23, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource interactionSource, int flagsA, int flagsB, int flagsC, int mode) {
        this.mode = mode;
        this.onClick = composeNodeFactory;
        this.leading = composableFunction2;
        this.modifier = modifier;
        this.enabled = flag;
        this.label = composableFunction22;
        this.trailing = composableFunction23;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = interactionSource;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int i = this.mode;
        // The Composer cast runs before the switch, so a wrong obj1 throws ClassCastException in
        // every mode; obj2 is unboxed inside each branch, so a null there throws
        // NullPointerException.
        Composer composer = (Composer) obj1;
        switch (i) {
            case 0:
                return ChipKt.A(this.onClick, this.leading, this.modifier, this.enabled, this.label, this.trailing, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.flagsA, this.flagsB, this.flagsC, composer, (int) ((Integer) obj2));
            default:
                return ChipKt.w(this.onClick, this.leading, this.modifier, this.enabled, this.label, this.trailing, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.flagsA, this.flagsB, this.flagsC, composer, (int) ((Integer) obj2));
        }
    }
}
