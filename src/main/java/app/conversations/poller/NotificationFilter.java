package app.conversations.poller;

import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

/**
 * (origin, type) pairs of messages that need no notification on their own: what the user sent
 * from this device.
 */
public final class NotificationFilter {

    public static final Set<Pair<String, String>> excluded = new HashSet<>();

    static {
        excluded.add(new Pair<>("mobile", "txt"));
        excluded.add(new Pair<>("mobile", "sc"));
        excluded.add(new Pair<>("mobile", "ca"));
        excluded.add(new Pair<>("mobile", "ncr"));
    }
}
