// Stand-in for the Helpshift SDK's device property state, which no registry serves: the property keys
// and values (one slot per app.sdk.campaigns.model.constants.DeviceProperty), the store and owner they
// are saved under, the device info and the executor for follow-up work.
package app.task;

import app.sdk.campaigns.data.PropertyStore;
import app.sdk.campaigns.model.constants.DeviceProperty;
import app.sdk.campaigns.model.constants.SyncStatus;
import app.sdk.util.concurrent.TaskExecutor;

import com.helpshift.campaigns.models.PropertyValue;

public class PropertyState {

    public String[] keys = new String[DeviceProperty.COUNT];
    public PropertyValue[] values = new PropertyValue[DeviceProperty.COUNT];
    public boolean[] changedWhileSending = new boolean[DeviceProperty.COUNT];
    public PropertyStore store;
    public String ownerKey;
    public Object deviceInfo;
    public TaskExecutor executor;

    /**
     * Stores a new value as not yet sent. A value set while the old one is being sent is flagged.
     */
    public void set(int index, Object value) {
        PropertyValue current = values[index];
        if (current != null && current.getSyncStatus() == SyncStatus.SENDING) {
            changedWhileSending[index] = true;
        }
        values[index] = new PropertyValue(value, SyncStatus.UNSENT);
    }

    /**
     * True when the property was set again while it was being sent.
     */
    public boolean checkFlag(Integer index) {
        return changedWhileSending[index];
    }
}
