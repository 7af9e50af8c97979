// Stand-in for an AdColony SDK message target type, which no registry serves. Only the calls the message
// classes make; nothing in the app implements it.
package ads.messages;

public interface MessageTarget {

    boolean accepts(AdMessage message);

    void handleCommand(AdMessage message);

    void handleUpdate(AdMessage message);
}
