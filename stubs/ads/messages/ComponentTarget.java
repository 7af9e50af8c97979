// Stand-in for an AdColony SDK component target type, which no registry serves. Only the calls the message
// classes make; nothing in the app implements it.
package ads.messages;

public interface ComponentTarget {

    boolean accepts(AdMessage message);

    void handleUpdate(AdMessage message);

    void handleCommand(AdMessage message);

    void handleEvent(AdMessage message);
}
