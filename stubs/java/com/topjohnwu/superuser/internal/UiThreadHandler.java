// Stands in for the root shell library's UiThreadHandler (not on any registry), written from its
// callers (ui.flash.InstallActionRunner: run; g8.y0.a/b in OutputLines and DispatchExecutor):
// runs a task on the main looper.
package com.topjohnwu.superuser.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.FutureTask;

public final class UiThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThreadHandler() {
    }

    /** Runs the task now when on the main thread, else posts it to the main looper. */
    public static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /** Like run, but waits until the task has run on the main thread. */
    public static void runAndWait(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            FutureTask<Void> task = new FutureTask<>(r, null);
            handler.post(task);
            try {
                task.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
