/*
 * Runnable whose run method does nothing, for callers that need a task.
 */
package app.attachment;

public final class NoOpTask implements Runnable {

    public NoOpTask() {
    }

    @Override
    public void run() {
    }
}
