/*
 * Command that passes a message to the target's onLog only if canHandle accepts it; otherwise
 * nothing happens.
 */
package ads.messages;

public class FilteredLog implements Command {

    public final ButtonItem target;

    public FilteredLog(ButtonItem target) {
        this.target = target;
    }

    @Override
    public void onMessage(final AdMessage handle) {
        if (this.target.canHandle(handle)) {
            this.target.onLog(handle);
        }
    }
}
