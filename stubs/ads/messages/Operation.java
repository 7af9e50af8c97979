// Stand-in for the AdColony SDK's ad operation, which no registry serves. Only its listener is read.
package ads.messages;

public class Operation {

    public EventListener listener;

    public EventListener getListener() {
        return listener;
    }
}
