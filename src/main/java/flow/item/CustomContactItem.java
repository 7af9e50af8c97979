/*
 * Flow entry that opens a contact flow. It passes customFields as a bundle with no added keys,
 * plus the list stored under "customContactUsFlows". customFields must not be null, and that
 * entry, if present, must be a List or the cast fails; a missing entry passes null.
 */
package flow.item;

import app.attachment.ConversationCallbacks;
import app.controller.ConversationLauncher;

import java.util.HashMap;
import java.util.List;

public class CustomContactItem implements FlowItem {
	public String title;
	public int viewType;

	public ConversationLauncher contactHandler;
	public HashMap customFields;

	public CustomContactItem() {

	}

	@Override
	public void open() {
		List customContactUsFlows = (List) customFields.get("customContactUsFlows");
		contactHandler.launch(
			ConversationCallbacks.toBundle(customFields),
            true,
            customContactUsFlows
        );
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
