package app.chat.host.model;

/**
 * One kept log line: level, tag, message and the time it was written.
 */
public class ChatEntry {

    public final String level;
    public final String tag;
    public final String message;
    public final long time;

    public ChatEntry(String level, String tag, String message, long time) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.time = time;
    }
}
