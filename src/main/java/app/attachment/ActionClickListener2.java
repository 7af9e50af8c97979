/*
 * One-sentence click handler: marks the owning MessageFragment dirty, sends the draft's text
 * through its sender with an empty first argument, then refreshes the controller's messages.
 */
package app.attachment;

import android.view.View;


public class ActionClickListener2 implements View.OnClickListener {
	
	public final MessageFragment owner;
	
	public ActionClickListener2(MessageFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		MessageFragment.setDirty(owner, true);
		MessageFragment.getSender(owner).send("", MessageFragment.getDraft(owner).getText());
		MessageFragment.getController(owner).refreshMessages();
	}
}
