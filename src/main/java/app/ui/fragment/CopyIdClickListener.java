/*
 * Click listener that passes the publish id captured at construction to
 * ConversationInfoFragment.copyToClipboard; the id may be null or blank.
 */
package app.ui.fragment;

import android.view.View;

public class CopyIdClickListener implements View.OnClickListener {
	public final ConversationInfoFragment handler;
	public final String publishId;

	public CopyIdClickListener(ConversationInfoFragment handler, String publishId) {
		this.handler = handler;
		this.publishId = publishId;
	}

    @Override
    public void onClick(View view) {
    	handler.copyToClipboard(publishId);
    }
}
