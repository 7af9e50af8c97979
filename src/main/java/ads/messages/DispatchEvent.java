/*
 * Runnable that passes its message to the owner's dispatcher onEvent, then calls complete on that
 * same dispatcher once onEvent returns.
 */
package ads.messages;

public class DispatchEvent implements Runnable {

    public final ForwardingListener owner;
    public final AdMessage handle;

    public DispatchEvent(ForwardingListener owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        this.owner.dispatcher.onEvent(this.handle);
        this.owner.dispatcher.complete();
    }
}
