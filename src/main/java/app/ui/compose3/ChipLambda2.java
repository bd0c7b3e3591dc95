/*
 * Holds the full argument list for a chip composable and replays it when invoked with a Composer
 * and a boxed int, sending kind 0 to ChipKt.f and any other kind to ChipKt.k with identical
 * arguments.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;

import f9.e_2;

public final class ChipLambda2 implements e_2 {
    public final int kind;
    public final float elevation;
    public final PaddingValues padding;
    public final e_2 leadingContent;
    public final e_2 trailingContent;
    public final e_2 content;
    public final long color;
    public final e_2 label;
    public final long borderColor;

    /**
     * The paddingValues parameter lands in padding and kind is stored first; nothing is checked,
     * so nulls pass straight through to the ChipKt call.
     */
    public ChipLambda2(float elevation, PaddingValues paddingValues, e_2 leadingContent, e_2 trailingContent, e_2 content, long color, e_2 label, long borderColor, int kind) {
        this.kind = kind;
        this.elevation = elevation;
        this.padding = paddingValues;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.content = content;
        this.color = color;
        this.label = label;
        this.borderColor = borderColor;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The second argument must be a non-null Integer: unboxing throws
                // NullPointerException on null, and the cast throws ClassCastException on any
                // other type.
                int changedFlags = ((Integer) changedArg).intValue();
                return ChipKt.f(this.elevation, this.padding, this.leadingContent, this.trailingContent, this.content, this.color, this.label, this.borderColor, composer, changedFlags);
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                return ChipKt.k(this.elevation, this.padding, this.leadingContent, this.trailingContent, this.content, this.color, this.label, this.borderColor, composer2, changedFlags2);
        }
    }
}
