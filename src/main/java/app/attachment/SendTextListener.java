/*
 * On click, takes the trimmed input text and, when it is non-empty, clears the field. It adds the
 * text to the MessageFragment as a "txt" message carrying the fragment's session, message and
 * conversation ids. It then forwards the text to any callbacks and logs an analytics event "m"
 * with the body and conversation id.
 */
package app.attachment;

import android.text.TextUtils;
import android.view.View;

import app.settings.NoOpListener;
import support.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTextListener implements View.OnClickListener {
	
	public final MessageFragment owner;
	
	public SendTextListener(MessageFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View button) {	
		String text = MessageFragment.getInputField(owner).getText().toString().trim();
		
		// Whitespace-only input trims to empty and does nothing, leaving the field as it is.
		if (!TextUtils.isEmpty(text)) {		
			MessageFragment.getInputField(owner).setText("");		
			MessageFragment.addMessage(owner, MessageFragment.getSessionId(owner), MessageFragment.getMessageId(owner), MessageFragment.getConversationId(owner), 
					text, "txt", "", false);	
			
			// When callbacks are set they must be a NoOpListener, or the cast throws.
			if (MessageFragment.getCallbacks(owner) != null) {
				((NoOpListener) MessageFragment.getCallbacks(owner)).onWarning(text);
			}
			try {
				final JSONObject json = new JSONObject();
				json.put("type", "txt");
				json.put("body", text);
				json.put("id", MessageFragment.getConversationId(owner));
				Analytics.logEvent("m", json);
			} catch (JSONException e) {
				Logger2.log("Helpshift_MessageFrag", "addReply : Error adding event", e);
			}
		}
	}
}
