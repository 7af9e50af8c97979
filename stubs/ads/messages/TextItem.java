// Stand-in for the AdColony SDK's editable text view, which no registry serves: an EditText with the fields
// AdContainer sets, and the mapping of its alignment codes to gravity.
package ads.messages;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

public class TextItem extends EditText {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;
    public String adSessionId;
    public int x;
    public int y;
    public int width;
    public int height;
    public int fontFamily;
    public int fontStyle;
    public int fontSize;
    public String backgroundColor;
    public String fontColor;
    public String text;
    public int alignX;
    public int alignY;

    public TextItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    /** Alignment 0 is left (or top), 1 centre, 2 right (or bottom); other codes give no gravity. */
    public int toGravity(boolean horizontal, int align) {
        switch (align) {
            case 0:
                return horizontal ? Gravity.LEFT : Gravity.TOP;
            case 1:
                return horizontal ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL;
            case 2:
                return horizontal ? Gravity.RIGHT : Gravity.BOTTOM;
            default:
                return 0;
        }
    }
}
