// Stand-in for the AdColony SDK's web view module, which no registry serves: a WebView with its module id.
// A new one registers itself with the controller's module web views and is placed, hidden, in its
// container at the bounds of its message; attach moves a module view into another container the same way;
// refresh reloads it.
package ads.messages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

import ads.core.ApiUtils;

public class WebViewItem extends WebView {

    public AdMessage message;
    public int id;
    public final int moduleId;
    public AdContainer container;

    public WebViewItem(Context context, AdMessage message, int id, int moduleId, AdContainer container) {
        super(context);
        this.moduleId = moduleId;
        ApiUtils.getController().moduleWebViews.put(moduleId, this);
        attach(message, id, -1, container);
    }

    /** Takes the new message, id and container and moves the view there; the third value is not used. */
    public void attach(AdMessage message, int id, int ignored, AdContainer container) {
        this.message = message;
        this.id = id;
        this.container = container;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        JSONObject data = message.payload;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ApiUtils.getInt(data, "width"),
                ApiUtils.getInt(data, "height"));
        params.setMargins(ApiUtils.getInt(data, "x"), ApiUtils.getInt(data, "y"), 0, 0);
        params.gravity = Gravity.NO_GRAVITY;
        setVisibility(View.INVISIBLE);
        container.addView(this, params);
    }

    public void refresh() {
        reload();
    }
}
