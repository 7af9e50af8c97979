// Stand-in for the AdColony SDK's text and button view, which no registry serves. initialize places it in
// its container like AdContainer places the other views; canHandle accepts the messages addressed to it.
// Ad views are driven by the SDK's script engine, which is not rebuilt: the message handlers do nothing.
package ads.messages;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONObject;

import ads.core.ApiUtils;

public class ButtonItem extends Button {

    public final AdMessage message;
    public final int id;
    public final AdContainer container;

    public ButtonItem(Context context, AdMessage message, int id, AdContainer container) {
        super(context);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    public ButtonItem(Context context, int style, AdMessage message, int id, AdContainer container) {
        super(context, null, 0, style);
        this.message = message;
        this.id = id;
        this.container = container;
    }

    /** Takes its text and bounds from the message and adds itself, hidden, to the container. */
    public void initialize() {
        JSONObject data = message.payload;
        setText(ApiUtils.getString(data, "text"));
        setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ApiUtils.getInt(data, "width"),
                ApiUtils.getInt(data, "height"));
        params.setMargins(ApiUtils.getInt(data, "x"), ApiUtils.getInt(data, "y"), 0, 0);
        params.gravity = Gravity.NO_GRAVITY;
        container.addView(this, params);
    }

    /** A message for this view: its id and its container. */
    public boolean canHandle(AdMessage m) {
        return ApiUtils.getInt(m.payload, "id") == id && container.matchesContainer(m);
    }

    public void onDispatch(AdMessage m) {
    }

    public void onEvent(AdMessage m) {
    }

    public void onFinish(AdMessage m) {
    }

    public void onHandle(AdMessage m) {
    }

    public void onJump(AdMessage m) {
    }

    public void onLoad(AdMessage m) {
    }

    public void onLog(AdMessage m) {
    }

    public void onRefresh(AdMessage m) {
    }
}
