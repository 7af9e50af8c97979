/*
 * Forwards a message to the target's update handler only when the target accepts it; rejected
 * messages are dropped silently.
 */
package ads.messages;

public class GdGuardedDispatchC
implements Command {
    public final MessageTarget target;

    public GdGuardedDispatchC(MessageTarget messageTarget) {
        this.target = messageTarget;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.target.accepts(message)) {
            this.target.handleUpdate(message);
        }
    }
}
