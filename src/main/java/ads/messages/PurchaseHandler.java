/*
 * Command that turns a type 2 payload into an onReward call on the listener of the operation
 * registered under the payload's id.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseHandler implements Command {

    public final Dispatcher2 dispatcher;

    public PurchaseHandler(Dispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onMessage(AdMessage handle) {
        final JSONObject data = handle.payload;
        final int type = ApiUtils.getInt(data, "type");
        // Payloads of any other type are ignored.
        if (type == 2) {
            final String id = ApiUtils.getString(data, "id");
            final Operation op = this.dispatcher.operations.get(id);
            final JSONObject extra = ApiUtils.getObject(data, "v4iap");
            final JSONArray ids = ApiUtils.getArray(extra, "product_ids");
            // The reward fires only if the operation exists, v4iap is present and product_ids is
            // non-empty; with product_ids [a, b] only a is passed, along with v4iap's
            // engagement_type.
            if (op != null && extra != null && ids.length() > 0) {
                ((EventListener) op.getListener()).onReward((ResultOperation) op, ApiUtils.stringAt(ids, 0),
                        ApiUtils.getInt(extra, "engagement_type"));
            }
        }
    }
}
