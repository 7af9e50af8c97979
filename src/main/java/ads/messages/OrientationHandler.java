/*
 * Command that applies an orientation value from a message's JSON payload to one ModalAdView.
 */
package ads.messages;

import org.json.JSONObject;

import ads.core.ApiUtils;

public class OrientationHandler implements Command {

    public final ModalAdView target;

    public OrientationHandler(ModalAdView modalAdView) {
        target = modalAdView;
    }

    @Override
    public void onMessage(AdMessage message) {
        JSONObject json = message.payload;
        String layoutTarget = ApiUtils.getString(json, "id");
        // The payload id must equal the view's targetId, so messages meant for other views are
        // ignored.
        if (layoutTarget.equals(target.targetId)) {
            target.setOrientation(ApiUtils.getInt(json, "orientation"));
        }
    }
}
