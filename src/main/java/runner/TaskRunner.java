package runner;

import java.util.concurrent.Executor;

/** Hands start-up work to an executor. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void runOn(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
