/*
 * Handles rejecting a solution. It records the message-filing view state, then, unless the issue's
 * draft is already in state 101 or 102, it sets the state to 102 and returns the fragment to reply
 * mode.
 */
package app.attachment;

import android.view.View;

import app.profile.storage.DraftStore;
import app.profile.storage.SettingsStore;
import app.settings.NoOpListener;

public class RejectSolutionListener implements View.OnClickListener {

    public final MessageFragment owner;

    public RejectSolutionListener(MessageFragment chatScreen) {
        this.owner = chatScreen;
    }

    @Override
    public void onClick(View view) {
        // This is written before the state check, so it happens even when the rest of the click is
        // ignored.
        SettingsStore.Holder.instance.put("view_state", "message-filing");

        int tempR = DraftStore.getDraft(MessageFragment.getIssueId(this.owner)).state;
        if (tempR == 102 || tempR == 101) {
            return;
        }

        // Because 102 is set first, any repeated click returns early at the check above.
        DraftStore.setState(MessageFragment.getIssueId(this.owner), 102);

        MessageFragment.endChat(this.owner);
        MessageFragment.setKeyboardVisible(this.owner, true);
        MessageFragment.hideAttachmentSelector(this.owner);

        // Focus moves to the reply field only when it holds nothing but whitespace.
        if (MessageFragment.getReplyField(this.owner).getText().toString().trim().length() == 0) {
            MessageFragment.focusReplyField(this.owner, MessageFragment.getReplyField(this.owner));
        }
        MessageFragment.setSolutionAccepted(this.owner, false);
        MessageFragment.getController(this.owner).update();
        if (MessageFragment.getListener(this.owner) != null) {
            ((NoOpListener) MessageFragment.getListener(this.owner)).onWarning("User rejected the solution");
        }
    }
}
