/*
 * ActivityResultLauncher facade that can be handed out before registration happens. Each launch
 * goes to whatever launcher the shared LauncherHolder holds at call time, and the contract is read
 * from a Compose State on each request.
 */
package app.task;

import androidx.compose.runtime.State;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityOptionsCompat;

public final class LauncherResultCallback extends ActivityResultLauncher {
    public final LauncherHolder launcher;
    public final State state;

    public LauncherResultCallback(LauncherHolder launcher, State state) {
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final void launch(Object item, ActivityOptionsCompat options) {
        LauncherHolder holder = this.launcher;

        ActivityResultLauncher launcher = holder.launcher;
        // Throws if called before a launcher has been stored in the holder.
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }

        launcher.launch(item, options);
    }

    @Override
    public final void unregister() {
        // Always throws; the real launcher is unregistered through DisposeHandle when its effect
        // is disposed.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public final androidx.activity.result.contract.ActivityResultContract getContract() {
        return (androidx.activity.result.contract.ActivityResultContract) state.getValue();
    }

}
