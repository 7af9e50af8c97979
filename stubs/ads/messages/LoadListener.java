// Stand-in for the AdColony SDK's sound load listener, which no registry serves. Sound playback is not
// rebuilt: a finished load is written to the log.
package ads.messages;

import android.media.SoundPool;

public class LoadListener implements SoundPool.OnLoadCompleteListener {

    public final SoundPlayer player;
    public final String name;
    public final int index;

    public LoadListener(SoundPlayer player, String name, int index) {
        this.player = player;
        this.name = name;
        this.index = index;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Logger2.debug.log("Sound " + sampleId + " of " + name + " loaded, status " + status);
    }
}
