package webui.tasks;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.topjohnwu.superuser.internal.UiThreadHandler;

import java.util.concurrent.Executor;

/**
 * Mode 2 runs the task at once on the calling thread. Modes 0 and 1 hand it to the UI thread
 * (0 waits for it); any other mode uses the disk-IO executor.
 */
public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                UiThreadHandler.runAndWait(runnable);
                break;
            case 1:
                UiThreadHandler.run(runnable);
                break;
            case 2:
                runnable.run();
                break;
            default:
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
        }
    }
}
