/*
 * Wraps one SoundPool and keeps per-sound state in maps keyed by the pool's sound id. The
 * constructor creates the pool and registers a LoadListener carrying this player's name and index.
 * loadSound then queues a file and records its payload id, repeat mode and an unpaused flag.
 */
package ads.messages;

import android.media.SoundPool;

import java.util.HashMap;

import org.json.JSONObject;

import ads.core.ApiUtils;

public class SoundPlayer {
    public final String name;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> streamIds = new HashMap<>();
    public HashMap<Integer, Integer> repeatCounts = new HashMap<>();
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public HashMap<Integer, Boolean> pausedStreams = new HashMap<>();
    public HashMap<Integer, Integer> streamVolumes = new HashMap<>();
    public final int index;

    public SoundPlayer(String name, int index) {
        super();
        new HashMap<>();
        this.name = name;
        this.index = index;
        // Allows up to 50 simultaneous streams; stream type 3 is the music stream.
        this.soundPool = new SoundPool(50, 3, 0);
        this.soundPool.setOnLoadCompleteListener(new LoadListener(this, name, index));
    }

    public void loadSound(AdMessage event) {
        JSONObject object = event.payload;
        // The returned sound id exists before loading finishes and is the key used in every map
        // below.
        int id = this.soundPool.load(ApiUtils.getString(object, "filepath"), 1);
        // -1 makes SoundPool loop the sound indefinitely
        int repeat = ApiUtils.getBoolean(object, "repeats") ? -1 : 0;
        int value = ApiUtils.getInt(object, "id");
        this.soundIds.put(id, value);
        Logger2 logger = Logger2.instance;
        logger.append("Load audio with id = ");
        logger.append(id);
        this.repeatCounts.put(id, repeat);
        this.pausedStreams.put(id, false);
    }
}
