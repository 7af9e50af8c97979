/*
 * Handler bound to the creating thread's looper. For any message whose what code is not
 * REFRESH_MESSAGE, it reloads the fragment presenter's conversation and then restarts
 * SessionManager.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import app.attachment.codes.MessageCodes;
import app.conversations.poller.SessionManager;

public class ConversationHandler extends Handler {

	public final ConversationFragment owner;
	
	public ConversationHandler(ConversationFragment owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(final Message message) {
		if (message.what != MessageCodes.REFRESH_MESSAGE) {
			ConversationFragment.getPresenter(owner).reloadConversation();
			SessionManager.restart();
		}
	}
}
