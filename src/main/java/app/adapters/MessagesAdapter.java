/*
 * Feeds a ListView with one two-line row per message, reusing recycled rows. The adapter holds the
 * list it was given, so changes made to that list show up the next time the rows are drawn.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import support.message.Message2;
import support.util.TextLinks;

/**
 * Rows of a conversation: each message's text over its date line. Hidden and deleted messages
 * show no text.
 */
public class MessagesAdapter extends BaseAdapter {

    /**
     * Told when a link in a message is tapped.
     */
    public interface LinkClickHandler extends TextLinks.LinkListener {
        void onLinkClicked(String url);
    }

    public final Context context;
    public final List<Message2> messages;

    public MessagesAdapter(Context context, List<Message2> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message2 getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so a message's id changes whenever messages before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflate only when no recycled row is given; a recycled row keeps its old texts until
        // both are set below.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Message2 message = getItem(position);
        // A hidden or deleted message gets an empty first line, while its display text still fills
        // the second line.
        boolean shown = !message.isHidden && !message.isDeleted;
        ((TextView) row.findViewById(android.R.id.text1)).setText(shown ? message.originalText : "");
        ((TextView) row.findViewById(android.R.id.text2)).setText(message.displayText);
        return row;
    }
}
