/*
 * Clears the error on the ConversationFragment's description input whenever its text changes, so a
 * validation message set elsewhere goes away on the first edit. The before and after callbacks do
 * nothing.
 */
package app.attachment;

import android.text.Editable;
import android.text.TextWatcher;

public class DescriptionErrorWatcher implements TextWatcher {

	public final ConversationFragment owner;
	
	public DescriptionErrorWatcher(ConversationFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void afterTextChanged(final Editable editable) {
		
	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		
	}

	@Override
	public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		ConversationFragment.getDescriptionInput(owner).setError(null);
	}
}
