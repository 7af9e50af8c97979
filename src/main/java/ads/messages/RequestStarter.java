/*
 * Command that builds a RequestSender from each message and its Router to start a request.
 */
package ads.messages;

public class RequestStarter implements Command {

    public final Router target;

    public RequestStarter(Router router) {
        target = router;
    }

    @Override
    public void onMessage(AdMessage message) {
        new RequestSender(message, target);
    }
}
