/*
 * Has the relay's target process one message and then finish, in that order, on whichever thread
 * runs the task.
 */
package ads.messages;

public class MessageDispatchTask
implements Runnable {
    public final AdMessage message;
    public final MessageRelay relay;

    public MessageDispatchTask(MessageRelay messageRelay, AdMessage adMessage) {
        this.relay = messageRelay;
        this.message = adMessage;
    }

    @Override
    public void run() {
        this.relay.target.process(this.message);
        this.relay.target.finish();
    }
}
