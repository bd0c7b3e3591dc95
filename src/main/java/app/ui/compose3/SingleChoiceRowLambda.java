/*
 * Captures segmented button arguments without content padding and replays them when invoked with a
 * Composer and a boxed int. Kind 0 reads the stored scope as MultiChoiceSegmentedButtonRowScope
 * and the content as c_2, then calls SegmentedButtonKt.d. Any other kind reads them as
 * SingleChoiceSegmentedButtonRowScope and a_2 and calls SegmentedButtonKt.f. This kind-to-mode
 * mapping is the reverse of SegmentedButtonLambda2, where kind 0 means single choice.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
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

public final class SingleChoiceRowLambda implements e_2 {
    public final int kind;
    public final boolean checked;
    /**
     * Held as b_2 and cast in invoke, so it must be a c_2 when kind is 0 and an a_2 otherwise, or
     * invoke throws ClassCastException.
     */
    public final b_2 content;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean enabled;
    public final SegmentedButtonColors colors;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final e_2 label;
    public final e_2 icon;
    public final int flags;
    public final int flags2;
    public final int flags3;
    /**
     * Declared last among the fields but assigned first; it must be a
     * MultiChoiceSegmentedButtonRowScope for kind 0 and a SingleChoiceSegmentedButtonRowScope for
     * every other kind.
     */
    public final RowScope scope_in;

    /**
     * Stores every argument as given, with no checks; unlike SegmentedButtonLambda2, there is no
     * PaddingValues parameter between borderStroke and interactionSource.
     */
    public SingleChoiceRowLambda(RowScope scope_in, boolean checked, b_2 content, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke borderStroke, MutableInteractionSource interactionSource, e_2 label, e_2 icon, int flags, int flags2, int flags3, int kind) {
        this.kind = kind;
        this.scope_in = scope_in;
        this.checked = checked;
        this.content = content;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.border = borderStroke;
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
                MultiChoiceSegmentedButtonRowScope multiChoiceSegmentedButtonRowScope = (MultiChoiceSegmentedButtonRowScope) this.scope_in;
                c_2 multiAction = (c_2) this.content;
                Composer it = (Composer) composerArg;
                // A null second argument throws NullPointerException on unboxing, and a
                // non-Integer throws ClassCastException.
                int changed = ((Integer) changedArg).intValue();
                return SegmentedButtonKt.d(multiChoiceSegmentedButtonRowScope, this.checked, multiAction, this.shape, this.modifier, this.enabled, this.colors, this.border, this.interactionSource, this.label, this.icon, this.flags, this.flags2, this.flags3, it, changed);
            default:
                SingleChoiceSegmentedButtonRowScope singleChoiceSegmentedButtonRowScope = (SingleChoiceSegmentedButtonRowScope) this.scope_in;
                a_2 singleAction = (a_2) this.content;
                Composer it2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                return SegmentedButtonKt.f(singleChoiceSegmentedButtonRowScope, this.checked, singleAction, this.shape, this.modifier, this.enabled, this.colors, this.border, this.interactionSource, this.label, this.icon, this.flags, this.flags2, this.flags3, it2, changed2);
        }
    }
}
