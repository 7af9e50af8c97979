/*
 * Command that passes a message to the target's onEvent only if canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredEvent implements Command {

    public final ButtonItem target;

    public FilteredEvent(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onEvent(handle);
        }
    }
}
