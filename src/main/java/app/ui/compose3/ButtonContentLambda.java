/*
 * Defers one of four calls, each taking the stored padding and content plus a Composer and change
 * flags; kind picks the target when invoke runs.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import f9.e_2;
import f9.f_2;

public final class ButtonContentLambda implements e_2 {
    public final int kind;
    public final PaddingValues padding;
    public final f_2 content;

    public ButtonContentLambda(PaddingValues padding, f_2 content, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public Object invoke(Object value, Object changed) {
        PaddingValues padding = this.padding;
        // Unboxed before the switch, so a null or non-Integer second argument fails for every
        // kind.
        int changedValue = ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                return ButtonKt.j(padding, content, (Composer) value, changedValue);
            case 1:
                return ButtonKt.a(padding, content, (Composer) value, changedValue);
            case 2:
                return SplitButtonDefaults.e(padding, content, (Composer) value, changedValue);
            // Kind 3 and any value outside 0 to 2 end up here.
            default:
                return ToggleButtonKt.g(padding, content, (Composer) value, changedValue);
        }
    }
}
