/*
 * URLSpan whose click runs the default handling for the span's URL, then reports a separate clean
 * URL to the listener.
 */
package support.util;

import android.text.style.URLSpan;
import android.view.View;

import app.adapters.MessagesAdapter;

final public class LinkSpan extends URLSpan {

    public final TextLinks.LinkListener listener;
    final public String url;

    public LinkSpan(String url, TextLinks.LinkListener listener, String clean_url) {
        super(url);
        this.listener = listener;
        this.url = clean_url;
    }

    @Override
    final public void onClick(View w) {
        super.onClick(w);

        // Any listener that is not a MessagesAdapter.LinkClickHandler makes this cast throw.
        if (listener != null) {
            ((MessagesAdapter.LinkClickHandler) listener).onLinkClicked(url);
        }
    }
}
