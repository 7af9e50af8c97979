/*
 * Command that hands each incoming message unchanged to its target LaunchService's forward method.
 */
package ads.messages;

public class ForwardCall implements Command {

    public final LaunchService target;

    public ForwardCall(LaunchService target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        this.target.forward(handle);
    }
}
