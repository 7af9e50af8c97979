/*
 * Forwards a message to the component's update handler only when the component accepts it; other
 * messages are dropped silently.
 */
package ads.messages;

public class JcGuardedDispatchA
implements Command {
    public final ComponentTarget target;

    public JcGuardedDispatchA(ComponentTarget componentTarget) {
        this.target = componentTarget;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.target.accepts(message)) {
            this.target.handleUpdate(message);
        }
    }
}
