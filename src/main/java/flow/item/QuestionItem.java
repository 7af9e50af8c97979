/*
 * Flow entry for one FAQ question. open builds the bundle from copyOf(customFields) and adds
 * "questionPublishId" and "support_mode" 3. FaqFlowFragment.onResume reads that mode and shows a
 * SearchFragment for the question. contactHandler and customFields must be set before open.
 */
package flow.item;

import android.os.Bundle;

import app.attachment.ConversationCallbacks;
import app.controller.ConversationLauncher;

import java.util.HashMap;
import java.util.List;

public class QuestionItem implements FlowItem {
	public String title;
	public int viewType;
	public String questionPublishId;

	public ConversationLauncher contactHandler;
	public HashMap customFields;

	public QuestionItem() {

    }

	@Override
	public void open() {
		Bundle bundle = ConversationCallbacks.toBundle(ConversationCallbacks.copyOf(customFields));
		bundle.putString("questionPublishId", questionPublishId);
		bundle.putInt("support_mode", 3);

		// Read from the original map. A missing entry passes null, and a value that is not a List
		// fails the cast.
		List customContactUsFlows = (List) customFields.get("customContactUsFlows");

		contactHandler.launch(bundle, true, customContactUsFlows);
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
