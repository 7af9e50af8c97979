/*
 * Command that passes a message to the target's onLoad only if canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredLoad implements Command {

    public final ButtonItem target;

    public FilteredLoad(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onLoad(handle);
        }
    }
}
