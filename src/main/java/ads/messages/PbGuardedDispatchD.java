/*
 * Adds an image view to the container, but only for messages the container reports as matching it.
 */
package ads.messages;

public class PbGuardedDispatchD
implements Command {
    public final AdContainer container;

    public PbGuardedDispatchD(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.container.matchesContainer(message)) {
            this.container.addImageView(message);
        }
    }
}
