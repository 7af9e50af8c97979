package app.attachment;

import android.view.View;

import app.attachment.controller.ChatController;

public class ActionClickListener2 implements View.OnClickListener {
	
	public final ChatScreen owner;
	
	public ActionClickListener2(ChatScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The screen is flagged dirty before the draft text is sent and the messages are
		// refreshed.
		ChatScreen.setDirty(owner, true);
		ChatScreen.getSender(owner).send("", ChatScreen.getDraft(owner).getText());
		((ChatController) ChatScreen.getController(owner)).refreshMessages();
	}
}
