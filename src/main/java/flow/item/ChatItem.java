/*
 * Flow entry that starts a chat. open converts customFields to a Bundle, adds "chatLaunchSource"
 * set to "support" and calls launch with true. contactHandler must be assigned before open, as
 * DynamicFormFragment does on a tap.
 */
package flow.item;

import android.os.Bundle;

import app.attachment.ConversationCallbacks;
import app.controller.ConversationLauncher;

import java.util.HashMap;

public class ChatItem implements FlowItem {
	public String title;
	public int viewType;

	public ConversationLauncher contactHandler;
	public HashMap customFields;


	public ChatItem() {

	}

	@Override
	public void open() {
		Bundle bundle = ConversationCallbacks.toBundle(customFields);
		bundle.putString("chatLaunchSource", "support");
		contactHandler.launch(bundle, true);

	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public String getTitle() {
		return title;
	}
}
