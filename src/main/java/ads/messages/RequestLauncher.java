/*
 * Command that starts one request per message by building a RequestSender from the message and
 * Router.
 */
package ads.messages;

public class RequestLauncher implements Command {

    public final Router target;

    public RequestLauncher(Router router) {
        this.target = router;
    }

    @Override
    public void onMessage(AdMessage message) {
        new RequestSender(message, this.target);
    }
}
