/*
 * Reloads the fragment's conversations when a message carries a non-empty JSONArray, then
 * refreshes and shows the list and scrolls to its end; an empty array changes nothing.
 */
package app.attachment;

import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;

import app.profile.storage.DraftStore;

public class MessageListUpdateHandler extends Handler {
    public final MessageFragment fragment;

    public MessageListUpdateHandler(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        JSONArray newTags = (JSONArray)message.obj;
        if (newTags.length() > 0) {
            MessageFragment.setConversations(fragment, DraftStore.getConversation(MessageFragment.getListSource(fragment)));
            MessageFragment.refreshMessages(fragment);
            MessageFragment.showList(this.fragment);
            // Selecting count minus one picks the last row: with 5 adapter entries, position 4 is
            // selected.
            MessageFragment.getListView(fragment).setSelection(MessageFragment.getAdapter(fragment).getCount() - 1);
        }
    }
}
