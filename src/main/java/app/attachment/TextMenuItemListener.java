/*
 * Menu item listener that copies the current text of the given TextView into the fragment as its
 * search text when the item is clicked.
 */
package app.attachment;

import android.view.MenuItem;
import android.widget.TextView;

public class TextMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final MessageFragment fragment;
    public final TextView textView;

    public TextMenuItemListener(MessageFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        MessageFragment.setSearchText(fragment, textView.getText().toString());
        // Returning true marks the click as consumed, so no further handling of the item runs.
        return true;
    }
}
