package app.support.util.executor;

/**
 * Runs tasks for the support part.
 */
public interface TaskRunner {
    void execute(Runnable task);
}
