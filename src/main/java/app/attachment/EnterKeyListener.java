/*
 * Editor action listener that clicks the given image button when the action id is 4, which is
 * EditorInfo.IME_ACTION_SEND.
 */
package app.attachment;

import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;

public class EnterKeyListener implements TextView.OnEditorActionListener {
	
	public final ImageButton button;
	
	public EnterKeyListener(final MessageFragment owner, final ImageButton button) {
		this.button = button;
	}

	@Override
	public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
		if (n == 4)	{
			button.performClick();
		}
		// Returning false leaves the event unconsumed, so the editor still runs its default
		// handling.
		return false;
	}
}
