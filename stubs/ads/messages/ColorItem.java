// Stand-in for the AdColony SDK's colour view, which no registry serves: a View with the fields AdContainer
// sets. AdContainer places, adds and colours it.
package ads.messages;

import android.content.Context;
import android.view.View;

public class ColorItem extends View {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public String color;

    public ColorItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }
}
