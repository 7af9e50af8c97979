// Stand-in for the AdColony SDK's message relay, which no registry serves. MessageDispatchTask reads its
// target.
package ads.messages;

public class MessageRelay {

    public MessageHandler target;
}
