// Stand-in for the AdColony SDK's web request ("WebServices.*" messages), which no registry serves. Ads are
// not served, so no request is made: the message is only written to the log.
package ads.messages;

public class RequestSender {

    public final AdMessage message;
    public final Router owner;

    public RequestSender(AdMessage message, Router owner) {
        this.message = message;
        this.owner = owner;
        Logger2.debug.log("Web request not sent: " + message.payload);
    }
}
