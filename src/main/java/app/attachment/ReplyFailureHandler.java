package app.attachment;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import app.api.status.ApiStatus.StatusCodes;
import app.api.util.ApiUtils;
import app.attachment.controller.ChatController;
import app.attachment.draft.DraftMessage;
import support.message.Message2;

public class ReplyFailureHandler extends Handler {
	
	public final ChatScreen owner;
	public final int index;
	
	public ReplyFailureHandler(ChatScreen owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}
	
	@Override
	public void handleMessage(final Message message) {
		// index is fixed at construction and read on delivery, so the message list must not shift
		// in between.
		final Message2 item = (Message2) ChatScreen.getMessages(owner).get(index);
		item.isPublic = true;
		item.isDeleted = false;
		DraftMessage.setRetrying(item.id, false);
		ChatScreen.getAdapter(owner).notifyDataSetChanged();
		// message.obj must be a HashMap holding an Integer under "status".
		final HashMap<?, ?> map = (HashMap<?, ?>) message.obj;
		final Integer value = (Integer) map.get("status");
		// The error is shown only while the screen is attached.
		if (!owner.mDetached) {
			ApiUtils.showErrorMessage(value.intValue(), owner.mView);
		}
		// An invalid session also resets the conversation and shows the error screen.
		if (value == StatusCodes.SESSION_INVALID) {
			ChatScreen.resetConversation(owner);			
			((ChatController) ChatScreen.getController(owner)).showErrorScreen();
		}
	}
}
