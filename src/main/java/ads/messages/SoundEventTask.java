/*
 * Runnable that reads the id from the message payload and looks up the matching sound entry in the
 * owner registry's controller entries.
 */
package ads.messages;

import org.json.JSONObject;

import ads.media.MediaSource;
import ads.core.ApiUtils;

public class SoundEventTask implements Runnable {
    public final AdMessage event;
    public final Registry owner;

    public SoundEventTask(Registry owner, AdMessage event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        JSONObject object = this.event.payload;
        String key = ApiUtils.getString(object, "id");
        SoundEntry args = this.owner.controller.entries.get(key);
        // An id with no entry in the map leaves the task without effect.
        if (args != null) {
            MediaSource obj2 = args.source;
        }
    }
}
