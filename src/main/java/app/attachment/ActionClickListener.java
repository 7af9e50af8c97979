/*
 * Forwards a tap to MessageFragment.onActionClicked, but only when the draft for the fragment's
 * issue is in neither state 101 nor 102.
 */
package app.attachment;

import android.view.View;

import app.profile.storage.DraftStore;

public class ActionClickListener implements View.OnClickListener {

    public final MessageFragment owner;

    public ActionClickListener(MessageFragment chatScreen) {
        this.owner = chatScreen;
    }

    @Override
    public void onClick(View view) {
        int tempR = DraftStore.getDraft(MessageFragment.getIssueId(this.owner)).state;
        if (tempR != 102 && tempR != 101) {
            MessageFragment.onActionClicked(this.owner);
        }
    }

}
