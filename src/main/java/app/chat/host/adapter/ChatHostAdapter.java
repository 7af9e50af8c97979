package app.chat.host.adapter;

import app.chat.host.model.ChatEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the log lines of a ChatHost, up to maxEntries, dropping the oldest first.
 */
public class ChatHostAdapter {

    public final int maxEntries;
    public final List<ChatEntry> entries = new ArrayList<>();

    public ChatHostAdapter(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public synchronized void add(ChatEntry entry) {
        entries.add(entry);
        while (entries.size() > maxEntries) {
            entries.remove(0);
        }
    }

    /**
     * A copy, so the caller may keep it while new lines come in.
     */
    public synchronized List<ChatEntry> getEntries() {
        return new ArrayList<>(entries);
    }

    /**
     * Drops the kept lines once they have been handed on.
     */
    public synchronized void refresh() {
        entries.clear();
    }
}
