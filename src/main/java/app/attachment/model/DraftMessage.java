package app.attachment.model;

import app.profile.storage.DraftStore;

/**
 * One message of a conversation as kept on this device, or the draft state of an issue when kept
 * under the issue id. state holds the issue's local state: 101 solution accepted, 102 solution
 * rejected, 103 the issue needs a new session.
 */
public class DraftMessage {

    public final String id;
    public String issueId;
    public String body = "";
    public String type = "txt";
    public String origin = "mobile";
    public String createdAt;
    public String attachmentPath;
    public int state;
    public boolean sent;
    public boolean retrying;

    public DraftMessage(String id) {
        this.id = id;
    }

    public String getText() {
        return body;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    /**
     * Marks the stored message with this id as sent or not.
     */
    public static void setSent(String id, boolean sent) {
        DraftMessage draft = DraftStore.getDraft(id);
        draft.sent = sent;
        DraftStore.saveDraft(draft);
    }

    /**
     * Marks the stored message with this id as being retried or not.
     */
    public static void setRetrying(String id, boolean retrying) {
        DraftMessage draft = DraftStore.getDraft(id);
        draft.retrying = retrying;
        DraftStore.saveDraft(draft);
    }
}
