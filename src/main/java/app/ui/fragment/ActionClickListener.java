/*
 * Forwards a click to the owning AttachmentListFragment's action callback, passing that fragment's
 * selected tag; when no callback is set, the click does nothing.
 */
package app.ui.fragment;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final AttachmentListFragment owner;

    public ActionClickListener(AttachmentListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (AttachmentListFragment.getActionCallback(owner) != null) {
            AttachmentListFragment.getActionCallback(owner).onActionClick(AttachmentListFragment.getSelectedTag(owner));
        }
    }
}
