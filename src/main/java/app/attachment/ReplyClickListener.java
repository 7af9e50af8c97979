/*
 * On click, asks the ConversationFragment's chat view to open that fragment's conversation id,
 * passing 2 as the second argument.
 */
package app.attachment;

import android.view.View;


public class ReplyClickListener implements View.OnClickListener {

	public final ConversationFragment owner;
	
	public ReplyClickListener(ConversationFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View view) {
		ConversationFragment.getChatView(owner).openConversation(ConversationFragment.getConversationId(owner), 2);
	}
}
