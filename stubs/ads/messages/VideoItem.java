// Stand-in for the AdColony SDK's video view, which no registry serves: a TextureView with the fields and
// player callbacks AdContainer uses. AdContainer opens and prepares the player; the stand-in marks it
// prepared, logs errors and releases it.
package ads.messages;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.widget.ProgressBar;

import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoItem extends TextureView implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enableTimer;
    public boolean enableProgress;
    public String filepath;
    public int videoWidth;
    public int videoHeight;
    public float density;
    public ProgressBar progressBar;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public boolean isStream;
    public FileInputStream inputStream;
    public SurfaceTexture texture;
    public boolean releaseTexture;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VideoItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        onPlayerError();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }

    public void onPlayerError() {
        Logger2.error.log("Video " + id + " could not be played: " + filepath);
    }

    public void destroyPlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }
}
