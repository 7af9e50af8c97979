package app.attachment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation (issue) with its messages. state 0 means it has nothing new for the user;
 * otherwise notificationCount messages are unread.
 */
public class ConversationList {

    public final String id;
    public String createdAt;
    public int state;
    public int notificationCount;
    public List<DraftMessage> messages = new ArrayList<>();

    public ConversationList(String id) {
        this.id = id;
    }
}
