/*
 * When its message arrives, marks the message at the fixed index as hidden, non-public and not
 * deleted, and redraws the list. It records the draft as sent and no longer retrying, then passes
 * the message on to MessageFragment.onReplyResult.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.attachment.model.DraftMessage;
import support.message.Message2;

public class ReviewStatusHandler extends Handler {
	
	public final MessageFragment owner;
	public final int index;
	
	public ReviewStatusHandler(MessageFragment owner, int index) {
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
		DraftMessage.setSent(item.id, true);
		DraftMessage.setRetrying(item.id, false);
		MessageFragment.onReplyResult(owner, message);
	}
}
