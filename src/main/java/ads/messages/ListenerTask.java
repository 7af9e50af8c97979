/*
 * Runnable that finds the operation registered under the payload's id in the owning ForwardEvent's
 * target operations map and tells its listener it expired.
 */
package ads.messages;

import ads.core.ApiUtils;

public class ListenerTask implements Runnable {

    public final ForwardEvent owner;
    public final AdMessage handle;

    public ListenerTask(ForwardEvent owner, AdMessage handle) {
        this.owner = owner;
        this.handle = handle;
    }

    @Override
    public void run() {
        final String id = ApiUtils.getString(this.handle.payload, "id");
        final Operation op = this.owner.target.operations.get(id);
        // An unknown id, a null listener or an operation that is not a ResultOperation ends with
        // no callback.
        if (op != null && op.getListener() != null) {
            if (op instanceof ResultOperation) {
                ((EventListener) op.getListener()).onExpired((ResultOperation) op);
            }
        }
    }
}
