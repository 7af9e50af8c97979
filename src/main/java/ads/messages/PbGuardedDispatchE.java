/*
 * Removes an image view from the container, but only for messages the container reports as
 * matching it.
 */
package ads.messages;

public class PbGuardedDispatchE
implements Command {
    public final AdContainer container;

    public PbGuardedDispatchE(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.container.matchesContainer(message)) {
            this.container.removeImageView(message);
        }
    }
}
