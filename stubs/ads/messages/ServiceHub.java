// Stand-in for the AdColony SDK's service hub, which no registry serves. ListenerTask2 reads its ad manager.
package ads.messages;

public class ServiceHub {

    public Dispatcher2 controller;
}
