/*
 * Command that forwards each incoming ad message, unchanged, to the handleMessage method of its
 * ModalAdView.
 */
package ads.messages;

public class ForwardingModalHandler implements Command {

    public final ModalAdView target;

    public ForwardingModalHandler(ModalAdView modalAdView) {
        target = modalAdView;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.target.handleMessage(message);
    }
}
