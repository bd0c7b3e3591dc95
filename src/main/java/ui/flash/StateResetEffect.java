package ui.flash;

import androidx.compose.runtime.DisposableEffectResult;

public final class StateResetEffect implements DisposableEffectResult {
    public final int type;

    public StateResetEffect(int type) {
        this.type = type;
    }

    @Override
    public final void dispose() {
        // Type 0 resets BulkFlashScreenKt.pendingModules when the effect leaves composition. Other types
        // do nothing on dispose.
        switch (type) {
            case 0:
                BulkFlashScreenKt.pendingModules = kotlin.collections.CollectionsKt.emptyList();
                return;
            default:
                return;
        }
    }
}
