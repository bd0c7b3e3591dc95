/*
 * Effect cleanup that undoes a registration made when the effect started, chosen by mode. Mode 0
 * unregisters the launcher kept in a LauncherHolder; mode 1 and any other value remove a back
 * callback from its dispatcher.
 */
package app.task;

import androidx.compose.runtime.DisposableEffectResult;

import app.launcher.ResultLauncher;

public final class DisposeHandle implements DisposableEffectResult {
    public final int mode;
    public final Object target;

    public DisposeHandle(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                LauncherHolder holder = (LauncherHolder) this.target;
                
                ResultLauncher launcher = holder.launcher;
                // Throws if disposal runs before the effect has stored a launcher in the holder.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }

                launcher.unregister();
                break;
            case 1:
                ((BackPressCallback) this.target).remove();
                break;
            default:
                ((PredictiveBackCallback) this.target).remove();
                break;
        }
    }
}
