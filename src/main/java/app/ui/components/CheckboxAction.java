/*
 * Builds a no-argument click action from a captured boolean and a Function1 callback. Kind 0 calls
 * the callback directly. Every other kind passes both values to a library helper.
 */
package app.ui.components;

import androidx.compose.material3.CheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxAction implements Function0 {

    public final boolean checked;
    public final Function1 onChange;
    public final int kind;

    public CheckboxAction(int kind, boolean checked, Function1 onChange) {
        this.kind = kind;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback receives the negation of the captured state. A box built with
                // checked true therefore asks for false when clicked.
                this.onChange.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2 and any higher value all make this same call. Each returns whatever
                // the helper returns, not Unit.
                return app.compose.ComposeCallsKt.libraryInternal(this.onChange, this.checked);
            case 2:
                return app.compose.ComposeCallsKt.libraryInternal(this.onChange, this.checked);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.onChange, this.checked);
        }
    }
}
