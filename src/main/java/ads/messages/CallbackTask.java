/*
 * Runnable that, when run, passes the current context from ApiUtils.getContext() and its stored
 * message to the handler's owner process method.
 */
package ads.messages;

import ads.core.ApiUtils;

public class CallbackTask implements Runnable {

    public final ListenerHandler handler;
    public final AdMessage handle;

    public CallbackTask(ListenerHandler handler, AdMessage handle) {
        this.handler = handler;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.handler.owner.process(ApiUtils.getContext(), this.handle);
    }
}
