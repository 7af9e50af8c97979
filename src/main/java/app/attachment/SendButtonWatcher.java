/*
 * Keeps the send button in step with the input. Any change marks the owner as typing. Empty text
 * disables the button, dims it and tints it with the hint colour, while non-empty text enables it
 * at full opacity with the accent tint.
 */
package app.attachment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

import app.config.ColorResources;
import support.util.Logger2;

public class SendButtonWatcher implements TextWatcher {
	
	public final MessageFragment owner;
	public final ImageButton sendButton;
	
	public SendButtonWatcher(MessageFragment owner, ImageButton sendButton) {
		this.owner = owner;
		this.sendButton = sendButton;
	}
	
	@Override
	public void afterTextChanged(final Editable editable) {
		
	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		
	}

	@Override
	public void onTextChanged(final CharSequence charSequence, final int i, final int j, final int k) {
		// Marks typing unless start, removed count and added count are all 0.
		if (i != 0 || j != 0 || k != 0) {
			MessageFragment.setTyping(owner, true);
		}	

		if (charSequence.length() == 0) {
			sendButton.setEnabled(false);
			// setAlpha(int) takes 0 to 255, so 64 is about a quarter opaque and 255 is fully
			// opaque.
			sendButton.setAlpha(64);
			Logger2.tintDrawable(owner.getContext(), sendButton.getDrawable(), android.R.attr.textColorHint);
		} else {
			sendButton.setEnabled(true);
			sendButton.setAlpha(255);
			Logger2.tintDrawable(owner.getContext(), sendButton.getDrawable(), ColorResources.colorAccent);
		}
	}
}
