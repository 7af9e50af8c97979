// Stand-in for the AdColony SDK's module message handler type, which no registry serves. Only the calls the
// message classes make; nothing in the app implements it.
package ads.messages;

public interface MessageHandler {

    void handleEvent(AdMessage message);

    void handleMessage(AdMessage message);

    void handleUpdate(AdMessage message);

    void handleCommand(AdMessage message);

    void process(AdMessage message);

    void processOutbound(AdMessage message);

    void finish();
}
