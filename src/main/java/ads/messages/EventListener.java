package ads.messages;

/**
 * Callbacks for operations and zones. All callbacks do nothing by default except
 * {@link #onEvent(ResultOperation)}, which must be implemented.
 */
public abstract class EventListener extends TextHolder {

    public void onShow(ResultOperation op) {
    }

    /**
     * @param op        operation that fires this callback
     * @param itemId    first product id of the message
     * @param quantity  engagement type of the message
     */
    public void onReward(ResultOperation op, String itemId, int quantity) {
    }

    /**
     * Takes a ZoneInfo, not an operation; ZoneLoadTask passes a new ZoneInfo with state 6 when the
     * id is not registered.
     */
    public void onZone(ZoneInfo info) {
    }

    public void onClick(ResultOperation op) {
    }

    public void onClose(ResultOperation op) {
    }

    public void onLoaded(ResultOperation op) {
    }

    public void onFailed(ResultOperation op) {
    }

    /**
     * ListenerTask calls this only for a ResultOperation whose listener is non-null.
     */
    public void onExpired(ResultOperation op) {
    }

    public void onLeftApp(ResultOperation op) {
    }

    public void onRequest(ResultOperation op) {
    }

    public abstract void onEvent(ResultOperation op);
}
