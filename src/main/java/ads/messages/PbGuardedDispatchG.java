/*
 * Adds a color view to the container, but only for messages the container reports as matching it.
 */
package ads.messages;

public class PbGuardedDispatchG
implements Command {
    public final AdContainer container;

    public PbGuardedDispatchG(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.container.matchesContainer(message)) {
            this.container.addColorView(message);
        }
    }
}
