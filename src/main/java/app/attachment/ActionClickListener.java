package app.attachment;

import android.view.View;

import app.profile.storage.DraftStore;

public class ActionClickListener implements View.OnClickListener {

    public final ChatScreen owner;

    public ActionClickListener(ChatScreen chatScreen) {
        this.owner = chatScreen;
    }

    @Override
    public void onClick(View view) {
        int tempR = DraftStore.getDraft(ChatScreen.getIssueId(this.owner)).state;
        // Clicks are ignored while the draft state is 101 or 102; RejectSolutionListener sets 102.
        if (tempR != 102 && tempR != 101) {
            ChatScreen.onActionClicked(this.owner);
        }
    }

}
