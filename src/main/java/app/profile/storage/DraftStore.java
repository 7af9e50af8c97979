package app.profile.storage;

import app.attachment.model.ConversationList;
import app.attachment.model.DraftMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, for this process, the drafts and message states by id and the conversations by issue
 * id.
 */
public final class DraftStore {

    public static final Map<String, DraftMessage> drafts = new HashMap<>();
    public static final Map<String, ConversationList> conversations = new HashMap<>();

    /**
     * The stored draft for the id; an unknown id gets a new, empty one that is not stored until
     * saveDraft.
     */
    public static synchronized DraftMessage getDraft(String id) {
        DraftMessage draft = drafts.get(id);
        if (draft == null) {
            draft = new DraftMessage(id);
        }
        return draft;
    }

    public static synchronized void saveDraft(DraftMessage draft) {
        drafts.put(draft.id, draft);
    }

    public static synchronized void setState(String id, int state) {
        DraftMessage draft = getDraft(id);
        draft.state = state;
        saveDraft(draft);
    }

    /**
     * The stored conversation for the issue id; an unknown id gets a new, empty one that is not
     * stored until saveConversation.
     */
    public static synchronized ConversationList getConversation(String issueId) {
        ConversationList conversation = conversations.get(issueId);
        if (conversation == null) {
            conversation = new ConversationList(issueId);
        }
        return conversation;
    }

    public static synchronized void saveConversation(ConversationList conversation) {
        conversations.put(conversation.id, conversation);
    }
}
