/*
 * Command that hands every incoming ad message straight to the process method of its wrapped
 * Dispatcher2.
 */
package ads.messages;

public class ForwardingDispatchHandler implements Command {

    public final Dispatcher2 target;

    public ForwardingDispatchHandler(Dispatcher2 dispatcher) {
        target = dispatcher;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.target.process(message);
    }
}
