/*
 * Stores a color, a padding and a content value, then forwards them with the Composer and change
 * flags from invoke to one of four calls chosen by kind. Kinds 0 and 1 go to ButtonKt, kind 2 to
 * SplitButtonDefaults, and any other value to ToggleButtonKt. The stored values are final, so each
 * invoke replays the same inputs.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import f9.e_2;
import f9.f_2;

public final class ButtonWrapperLambda implements e_2 {
    /**
     * Kept as a raw long and passed through unmodified as the first argument of every branch.
     */
    public final long color;
    public final PaddingValues padding;
    public final f_2 content;
    public final int kind;

    public ButtonWrapperLambda(
            long color,
            PaddingValues padding,
            f_2 content,
            int kind) {
        this.kind = kind;
        this.color = color;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // The fields are read into locals once before the switch. The Composer cast and the
        // unboxing happen inside each case, so a bad argument fails only after a branch has been
        // picked.
        int kind = this.kind;
        long color = this.color;
        PaddingValues padding = this.padding;
        f_2 content = this.content;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return ButtonKt.i(color, padding, content, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return ButtonKt.n(color, padding, content, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.i(color, padding, content, composer, changed);
            }
            default: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return ToggleButtonKt.a(color, padding, content, composer, changed);
            }
        }
    }
}
