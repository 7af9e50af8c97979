/*
 * Adds a video view to the container, but only for messages the container reports as matching it.
 */
package ads.messages;

public class PbGuardedDispatchF
implements Command {
    public final AdContainer container;

    public PbGuardedDispatchF(AdContainer adContainer) {
        this.container = adContainer;
    }

    @Override
    public void onMessage(AdMessage message) {
        if (this.container.matchesContainer(message)) {
            this.container.addVideoView(message);
        }
    }
}
