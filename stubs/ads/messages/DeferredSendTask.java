// Stand-in for the AdColony SDK's queued send task, which no registry serves. When run it sends the message
// through the listener's dispatcher.
package ads.messages;

public class DeferredSendTask implements Runnable {

    public final DeferringSourceListener owner;
    public final AdMessage message;

    public DeferredSendTask(DeferringSourceListener owner, AdMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.source.sendMessage(message);
    }
}
