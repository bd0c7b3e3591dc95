package app.task;

import androidx.compose.runtime.State;

import app.launcher.ResultListener;

import app.launcher.ResultLauncher;

/**
 * Each result is passed on as input to the launcher held in the shared holder.
 */
public final class LauncherResultCallback extends ResultListener {
    public final LauncherHolder launcher;
    public final State state;

    public LauncherResultCallback(LauncherHolder launcher, State state) {
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final void onResult(Object item) {
        LauncherHolder holder = this.launcher;

        ResultLauncher launcher = holder.launcher;
        // A result arriving before the holder is filled throws.
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }

        launcher.launch(item);
    }

}
