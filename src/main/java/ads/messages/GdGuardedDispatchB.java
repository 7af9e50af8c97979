/*
 * Forwards a message to the target's command handler only when the target accepts it; rejected
 * messages are dropped silently.
 */
package ads.messages;

public class GdGuardedDispatchB
implements Command {
    public final MessageTarget target;

    public GdGuardedDispatchB(MessageTarget messageTarget) {
        this.target = messageTarget;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.target.accepts(message)) {
            this.target.handleCommand(message);
        }
    }
}
