/*
 * Success path for a reply at a fixed index: the item becomes hidden, non-public and not deleted,
 * and the list is redrawn. The draft is marked not retrying and sent, and the message goes to
 * onReplyResult. It then logs an analytics event "r" of type conversation.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.attachment.model.DraftMessage;
import support.message.Message2;
import app.settings.NoOpListener;
import support.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewSuccessHandler extends Handler {
	
	public final MessageFragment owner;
	public final int index;
	
	public ReviewSuccessHandler(MessageFragment owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public void handleMessage(final Message message) {
		final Message2 item = MessageFragment.getMessages(owner).get(index);
		item.isPublic = false;
		item.isHidden = true;
		item.isDeleted = false;
		MessageFragment.getAdapter(owner).notifyDataSetChanged();
		DraftMessage.setRetrying(item.id, false);
		DraftMessage.setSent(item.id, true);
		MessageFragment.onReplyResult(owner, message);
		try {
			final JSONObject json = new JSONObject();
			json.put("type", "conversation");
			Analytics.logEvent("r", json);
			// Callbacks are optional, but when set they must be a NoOpListener or the cast throws.
			if (MessageFragment.getCallbacks(owner) != null) {
				((NoOpListener) MessageFragment.getCallbacks(owner)).onWarning("User reviewed the app");
			}
		} catch (JSONException e) {
			// A JSON failure is only logged; the message updates above have already been applied.
			Logger2.log("Helpshift_MessageFrag", "replyReview : success handler", e);
		}
	}
}
