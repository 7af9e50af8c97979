// Stand-in for the AdColony SDK's message listener interface, which no registry serves. Every command the
// ad code registers (ApiUtils.registerCommand) gets each message of its type here.
package ads.messages;

public interface Command {

    void onMessage(AdMessage message);
}
