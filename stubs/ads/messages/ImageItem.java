// Stand-in for the AdColony SDK's image view, which no registry serves: an ImageView with the fields
// AdContainer sets. AdContainer loads, places and adds it.
package ads.messages;

import android.content.Context;
import android.widget.ImageView;

public class ImageItem extends ImageView {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public String filepath;
    public boolean dpi;
    public boolean invertY;
    public boolean wrapContent;

    public ImageItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }
}
