/*
 * Command that passes a message to the target's onJump only if canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredJump implements Command {

    public final ButtonItem target;

    public FilteredJump(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onJump(handle);
        }
    }
}
