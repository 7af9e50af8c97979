/*
 * Click handler that hands every click to the owning ConversationFragment's submitForm, whichever
 * view was clicked.
 */
package app.attachment;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

	public final ConversationFragment owner;
	
	public ButtonClickListener(ConversationFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(final View view) {
		owner.submitForm();
	}
}
