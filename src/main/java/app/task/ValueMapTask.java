/*
 * Fills the caller's map with key-to-server-value pairs for property slots whose status is SENT or
 * UNSENT. Values still SENDING, or in any other status, are left out.
 */
package app.task;

import app.sdk.campaigns.model.constants.SyncStatus;

import com.helpshift.campaigns.models.PropertyValue;

import java.util.HashMap;

/**
 * Collects the values of all properties that are either sent or not sent yet.
 */
public class ValueMapTask implements Runnable {

    public final HashMap map;
    public final PropertyState state;

    public ValueMapTask(PropertyState owner, PropertyState state, HashMap hashMap) {
        this.state = state;
        this.map = hashMap;
    }

    @Override
    public void run() {
        // This uses the same fixed 13-slot walk as PropertyMapTask; a key already in the map is
        // overwritten.
        for (int i = 0; i < 13; i++) {
            PropertyValue value = this.state.values[i];
            if (value != null && (SyncStatus.SENT == value.getSyncStatus() || SyncStatus.UNSENT == value.getSyncStatus())) {
                    map.put(this.state.keys[i], value.getServerValue());
            }
        }
    }
}
