// Stand-in for the AdColony SDK's GL view, which no registry serves: a GLSurfaceView with the fields
// AdContainer sets. destroy pauses its GL thread.
package ads.messages;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class RenderItem extends GLSurfaceView {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean transparent;
    public RenderItemRenderer renderer;

    public RenderItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    public void destroy() {
        onPause();
    }
}
