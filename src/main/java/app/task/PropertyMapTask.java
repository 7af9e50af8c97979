/*
 * Fills the caller's map with key-to-server-value pairs for every property slot whose status is
 * UNSENT, skipping empty slots.
 */
package app.task;

import app.sdk.campaigns.model.constants.SyncStatus;

import com.helpshift.campaigns.models.PropertyValue;

import java.util.HashMap;

/**
 * Collects the values of all properties that have not been sent yet.
 */
public class PropertyMapTask implements Runnable {

    public final PropertyState state;
    public final HashMap map;

    public PropertyMapTask(PropertyState owner, PropertyState state, HashMap map) {
        this.state = state;
        this.map = map;
    }

    @Override
    public void run() {
        int i = 0;
        // The fixed bound of 13 requires keys and values to hold at least 13 entries. The map is
        // filled in place and read after run.
        while (i < 13) {
            PropertyValue value = state.values[i];
            if (!(value == null || !value.getSyncStatus().equals(SyncStatus.UNSENT))) {
                    map.put(this.state.keys[i], value.getServerValue());
            }
            i++;
        }

    }

}
