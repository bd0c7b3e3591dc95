/*
 * Back-press callback that reads its action from a Compose State on every press, so a newer lambda
 * takes effect without registering the callback again.
 */
package app.task;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BackPressCallback extends OnBackPressedCallback {
    public final State actionState;

    public BackPressCallback(boolean enabled, State state) {
        super(enabled);
        this.actionState = state;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.actionState.getValue()).invoke();
    }
}
