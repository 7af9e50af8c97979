/*
 * On each message, makes sure SupportLifecycleCallbacks.instance exists. Once config is loaded, it
 * builds a handler from ApiConfig.context and the holder's PollScheduler, then passes it with a
 * new StatusUpdateHandler to the holder's api.b.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.conversations.poller.HandlerFactory;

import support.util.ApiConfig;

public class PollingHandler extends Handler {

    public final SharedStateHolder owner;

    public PollingHandler(SharedStateHolder caller) {
        this.owner = caller;
    }

    @Override
    public void handleMessage(Message message) {
        if (SupportLifecycleCallbacks.instance == null) {
            SupportLifecycleCallbacks.instance = new SupportLifecycleCallbacks();
        }
        SupportLifecycleCallbacks lifecycle = SupportLifecycleCallbacks.instance;
        // Until the config flag is set, messages are dropped and no call is made.
        if (SupportLifecycleCallbacks.configLoaded) {
            Handler handler = HandlerFactory.create(ApiConfig.context, this.owner.state);
            this.owner.api.b(handler, this.owner.new StatusUpdateHandler(null));
        }
    }
}
