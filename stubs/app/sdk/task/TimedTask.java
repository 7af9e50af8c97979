// Stand-in for the Helpshift SDK's retried task, which no registry serves. Only what the app's
// subclass (RetryErrorPolicy) uses: the constructor with the task and its executors, and the delay
// before the next try after an error (null for none). Nothing here runs the task.
package app.sdk.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public abstract class TimedTask {

    public final Callable task;
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public TimedTask(Callable task, ExecutorService executor, ScheduledExecutorService scheduler) {
        this.task = task;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public abstract TimeSpan nextRetryDelay(Exception error);
}
