/*
 * Data record pairing a label and priority with a sound player, an audio adapter and a map of
 * flags keyed by integer.
 */
package ads.messages;

import java.util.HashMap;

public class ZoneRecord {
    public String label;
    public int priority;
    public SoundPlayer listener;
    public AudioAdapter adapter;
    public HashMap<Integer, Boolean> flags = new HashMap<>();

    public ZoneRecord(String label, int priority) {
        this.label = label;
        this.priority = priority;
    }
}
