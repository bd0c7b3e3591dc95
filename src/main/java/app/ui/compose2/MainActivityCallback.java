package app.ui.compose2;

import com.topjohnwu.magisk.core.Info;
import com.topjohnwu.magisk.ui.MainActivityCompose;

import com.topjohnwu.superuser.internal.UiThreadHandler;

/**
 * Start-up work of the main activity, run off the main thread: reads the environment through the
 * shell, then lets the activity show the app.
 */
public final class MainActivityCallback implements Runnable {
    public final MainActivityCompose activity;

    public MainActivityCallback(MainActivityCompose activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Info.INSTANCE.getEnv();
        UiThreadHandler.run(() -> activity.uninstallPending.setValue(Boolean.TRUE));
    }
}
