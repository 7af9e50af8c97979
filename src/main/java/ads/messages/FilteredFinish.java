/*
 * Command that passes a message to the target's onFinish only if canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredFinish implements Command {

    public final ButtonItem target;

    public FilteredFinish(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onFinish(handle);
        }
    }
}
