package app.attachment;

import android.view.View;

import app.profile.storage.DraftStore;
import app.profile.storage.SettingsStore;
import app.settings.NoOpListener;
import app.attachment.chat.ChatController;

public class RejectSolutionListener implements View.OnClickListener {

    public final ChatScreen owner;

    public RejectSolutionListener(ChatScreen chatScreen) {
        this.owner = chatScreen;
    }

    @Override
    public void onClick(View view) {
        // Written before the state check, so it happens even when the click is otherwise ignored.
        SettingsStore.Holder.instance.put("view_state", "message-filing");

        int tempR = DraftStore.getDraft(ChatScreen.getIssueId(this.owner)).state;
        if (tempR == 102 || tempR == 101) {
            return;
        }

        // Setting 102 first makes repeat clicks here and in ActionClickListener return early.
        DraftStore.setState(ChatScreen.getIssueId(this.owner), 102);

        ChatScreen.endChat(this.owner);
        ChatScreen.setKeyboardVisible(this.owner, true);
        ChatScreen.hideAttachmentSelector(this.owner);

        // Focus moves to the reply field only when it holds nothing but whitespace.
        if (ChatScreen.getReplyField(this.owner).getText().toString().trim().length() == 0) {
            ChatScreen owner2 = this.owner;
            ChatScreen.focusReplyField(owner2, ChatScreen.getReplyField(owner2));
        }
        Boolean bool = Boolean.valueOf(false);
        ChatScreen.setSolutionAccepted(this.owner, (Boolean) bool);
        ((ChatController) ChatScreen.getController(this.owner)).update();
        // The listener may be absent, in which case no warning is reported.
        if (ChatScreen.getListener(this.owner) != null) {
            ((NoOpListener) ChatScreen.getListener(this.owner)).onWarning("User rejected the solution");
        }
    }
}
