/*
 * Captures the arguments of a segmented button composable and replays them when invoked with a
 * Composer and a boxed int. Kind 0 treats the stored row scope as
 * SingleChoiceSegmentedButtonRowScope and the content as a_2, then calls SegmentedButtonKt.l. Any
 * other kind treats them as MultiChoiceSegmentedButtonRowScope and c_2 and calls
 * SegmentedButtonKt.q. Both calls receive the remaining fields in the same order, contentPadding
 * included.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.a_2;
import f9.c_2;
import f9.e_2;

import r8.b_2;

public final class SegmentedButtonLambda2 implements e_2 {
    public final int kind;
    /**
     * Declared as RowScope so one field serves both modes; its runtime type must match the mode
     * that kind picks.
     */
    public final RowScope scope;
    public final boolean checked;
    /**
     * Typed b_2 and narrowed in invoke to a_2 for kind 0 or to c_2 otherwise, so the object passed
     * in must have the type that kind expects.
     */
    public final b_2 content;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean enabled;
    public final SegmentedButtonColors colors;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final e_2 label;
    public final e_2 icon;
    public final int flags;
    public final int flags2;
    public final int flags3;

    /**
     * Stores every argument without checks; a mismatch between kind and the scope or content types
     * shows up only on invoke, as a ClassCastException.
     */
    public SegmentedButtonLambda2(RowScope scope, boolean checked, b_2 content, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource interactionSource, e_2 label, e_2 icon, int flags, int flags2, int flags3, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.checked = checked;
        this.content = content;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = interactionSource;
        this.label = label;
        this.icon = icon;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The casts run before the SegmentedButtonKt call, so a wrong scope or action type
                // fails here, before that call starts.
                SingleChoiceSegmentedButtonRowScope this_SingleChoiceSegmentedButtonRow = (SingleChoiceSegmentedButtonRowScope) this.scope;
                a_2 singleAction = (a_2) this.content;
                Composer it = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return SegmentedButtonKt.l(this_SingleChoiceSegmentedButtonRow, this.checked, singleAction, this.shape, this.modifier, this.enabled, this.colors, this.border, this.contentPadding, this.interactionSource, this.label, this.icon, this.flags, this.flags2, this.flags3, it, changed);
            default:
                // Every kind other than 0, negatives included, lands here.
                MultiChoiceSegmentedButtonRowScope this_MultiChoiceSegmentedButtonRow = (MultiChoiceSegmentedButtonRowScope) this.scope;
                c_2 multiAction = (c_2) this.content;
                Composer it2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return SegmentedButtonKt.q(this_MultiChoiceSegmentedButtonRow, this.checked, multiAction, this.shape, this.modifier, this.enabled, this.colors, this.border, this.contentPadding, this.interactionSource, this.label, this.icon, this.flags, this.flags2, this.flags3, it2, changed2);
        }
    }
}
