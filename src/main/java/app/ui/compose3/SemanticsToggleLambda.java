/*
 * Captures one boolean and, when invoked with a SemanticsPropertyReceiver, forwards it with that
 * receiver to InteractiveListItemKt.i for kind 0, InteractiveListItemKt.a for kind 1, or
 * TimePickerKt.x for any other kind, returning that call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.InteractiveListItemKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import f9.c_2;

public final class SemanticsToggleLambda implements c_2 {
    public final int kind;
    public final boolean checked;

    public SemanticsToggleLambda(boolean checked, int kind) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override // Function1
    public final Object invoke(Object $this$semantics) {
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) $this$semantics;
                return InteractiveListItemKt.i(this.checked, semantics);
            case 1:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) $this$semantics;
                return InteractiveListItemKt.a(this.checked, semantics2);
            default:
                SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) $this$semantics;
                return TimePickerKt.x(this.checked, semantics3);
        }
    }
}
