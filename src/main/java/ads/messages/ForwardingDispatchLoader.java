/*
 * Command that passes each incoming ad message, unchanged, to the load method of its wrapped
 * Dispatcher2.
 */
package ads.messages;

public class ForwardingDispatchLoader implements Command {

    public final Dispatcher2 target;

    public ForwardingDispatchLoader(Dispatcher2 dispatcher) {
        this.target = dispatcher;
    }

    @Override
    public void onMessage(AdMessage message) {
        this.target.load(message);
    }
}
