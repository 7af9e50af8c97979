/*
 * Handles a failed reply for the message at a fixed index in the MessageFragment's list. It makes
 * the item public and not deleted, clears its retrying state and redraws the list. It then shows
 * the failure for the returned status while the fragment is attached. On SESSION_INVALID it resets
 * the conversation and shows the error screen.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import support.network.http.client.response.StatusCodes;
import a.c.g.a.CommonHelpers;
import app.attachment.model.DraftMessage;
import support.message.Message2;

public class ReplyFailureHandler extends Handler {
	
	public final MessageFragment owner;
	public final int index;
	
	public ReplyFailureHandler(MessageFragment owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public void handleMessage(final Message message) {
		final Message2 item = MessageFragment.getMessages(owner).get(index);
		item.isPublic = true;
		item.isDeleted = false;
		DraftMessage.setRetrying(item.id, false);
		MessageFragment.getAdapter(owner).notifyDataSetChanged();
		// message.obj must be a HashMap holding an Integer under "status"; otherwise the cast or
		// intValue throws.
		final HashMap<?, ?> map = (HashMap<?, ?>) message.obj;
		final Integer value = (Integer) map.get("status");
		if (!owner.isDetached()) {
			CommonHelpers.showRequestFailed(value.intValue(), owner.getView());
		}
		if (value == StatusCodes.SESSION_INVALID) {
			MessageFragment.resetConversation(owner);			
			MessageFragment.getController(owner).showErrorScreen();
		}
	}
}
