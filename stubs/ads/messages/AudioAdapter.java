// Stand-in for the AdColony SDK's audio adapter, which no registry serves. It holds the sound entries by id.
package ads.messages;

import java.util.HashMap;

public class AudioAdapter {

    public final HashMap<String, SoundEntry> entries = new HashMap<>();
}
