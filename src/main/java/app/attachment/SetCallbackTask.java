/*
 * Runnable that, when run, puts its callback into the static ConversationCallbacks.callback field,
 * replacing any earlier one.
 */
package app.attachment;

public final class SetCallbackTask implements Runnable {

    public SetCallbackTask(CacheInitializer.Callback callback) {
        this.callback = callback;
    }

    public void run() {
        ConversationCallbacks.callback = callback;
    }

    public final CacheInitializer.Callback callback;
}
