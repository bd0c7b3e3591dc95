package webui.tasks;

import g8.y0;

import java.util.concurrent.Executor;

/**
 * Mode 2 runs the task at once on the calling thread. Modes 0 and 1 hand it to y0; any other mode
 * uses the executor reached through p.a_2.g0().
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
                y0.b(runnable);
                break;
            case 1:
                y0.a(runnable);
                break;
            case 2:
                runnable.run();
                break;
            default:
                p.a_2.g0().c.d.execute(runnable);
        }
    }
}
