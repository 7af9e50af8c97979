// Stand-in for the AdColony SDK's queued message target type, which no registry serves. The message classes
// post work to it and call its handlers; nothing in the app implements it.
package ads.messages;

public interface Dispatcher {

    void post(Runnable task);

    void sendMessage(AdMessage message);

    void runPending();

    void onEvent(AdMessage message);

    void onLog(AdMessage message);

    void onRefresh(AdMessage message);

    void onFinish(AdMessage message);

    void onHandle(AdMessage message);

    void complete();
}
