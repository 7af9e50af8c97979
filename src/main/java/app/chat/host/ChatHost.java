package app.chat.host;

import app.chat.host.adapter.ChatHostAdapter;

/**
 * Where Logger2 keeps the error lines of the support part until they are reported.
 */
public class ChatHost {

    public final ChatHostAdapter adapter;

    public ChatHost(ChatHostAdapter adapter) {
        this.adapter = adapter;
    }
}
