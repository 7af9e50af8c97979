package app.attachment;

import android.text.TextUtils;
import android.view.View;

import app.settings.NoOpListener;
import support.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTextListener implements View.OnClickListener {
	
	public final ChatScreen owner;
	
	public SendTextListener(ChatScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View button) {	
		// The input is trimmed first. Blank or whitespace-only input sends nothing and leaves the
		// field untouched.
		String text = ChatScreen.getInputField(owner).getText().toString().trim();
		
		if (!TextUtils.isEmpty(text)) {		
			// The field is cleared before the message is added. The message is also tracked as
			// event "m" with its body and conversation id.
			ChatScreen.getInputField(owner).setText("");		
			ChatScreen.addMessage(owner, ChatScreen.getSessionId(owner), ChatScreen.getMessageId(owner), ChatScreen.getConversationId(owner), 
					text, "txt", "", false);	
			
			if (ChatScreen.getCallbacks(owner) != null) {
				((NoOpListener) ChatScreen.getCallbacks(owner)).onWarning(text);
			}
			try {
				final JSONObject json = new JSONObject();
				json.put("type", "txt");
				json.put("body", text);
				json.put("id", ChatScreen.getConversationId(owner));
				Analytics.track("m", json);
			} catch (JSONException e) {
				Logger2.log("Helpshift_MessageFrag", "addReply : Error adding event", e);
			}
		}
	}
}
