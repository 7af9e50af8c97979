/*
 * Removes a text view from the container, but only for messages the container reports as matching
 * it.
 */
package ads.messages;

public class PbGuardedDispatchK
implements Command {
    public final AdContainer container;

    public PbGuardedDispatchK(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.container.matchesContainer(message)) {
            this.container.removeTextView(message);
        }
    }
}
