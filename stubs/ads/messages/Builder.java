// Stand-in for the AdColony SDK's reply of a message, which no registry serves. send() delivers the reply
// through the controller's message sender to the commands registered for its type.
package ads.messages;

import ads.core.ApiUtils;

public class Builder {

    public final AdMessage message;

    public Builder(AdMessage message) {
        this.message = message;
    }

    public void send() {
        LaunchService.getMessageSender(ApiUtils.getController()).send(message.payload);
    }
}
