package ui.flash;

import androidx.compose.runtime.DisposableEffectResult;

public final class StateResetEffect implements DisposableEffectResult {
    public final int type;

    public StateResetEffect(int type) {
        this.type = type;
    }

    @Override
    public final void dispose() {
        // Type 0 resets BulkFlashScreenKt.modules when the effect leaves composition. Other types
        // do nothing on dispose.
        switch (type) {
            case 0:
                BulkFlashScreenKt.modules = s8.y_2.m;
                return;
            default:
                return;
        }
    }
}
