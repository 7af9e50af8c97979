// Stand-in for the AdColony SDK's message sender, which no registry serves. The SDK's script engine is not
// rebuilt: a sent message goes straight to the commands registered for its "m_type". pending holds a
// message kept back until the next resume.
package ads.messages;

import org.json.JSONObject;

import java.util.ArrayList;

import ads.core.ApiUtils;

public class PendingMessageSender {

    public JSONObject pending;

    public void send(JSONObject message) {
        String type = message.optString("m_type");
        ArrayList<Command> commands = ApiUtils.getController().commands.get(type);
        if (commands == null) {
            return;
        }
        AdMessage adMessage = new AdMessage(type, message.optInt("m_target"), message);
        // A command may register further commands while it runs, so the list is copied first.
        for (Command command : new ArrayList<>(commands)) {
            command.onMessage(adMessage);
        }
    }
}
