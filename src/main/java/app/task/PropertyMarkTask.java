/*
 * Finishes a send. For each listed key found in the state's key array, a SENDING value becomes
 * SENT in memory. Only those keys are then written to the store as SENT, for the owner resolved
 * from ownerKey. Keys that are not found, or that have no value, are skipped.
 */
package app.task;

import app.sdk.campaigns.data.PropertyStore;
import app.sdk.campaigns.model.constants.SyncStatus;
import app.sdk.controller.SyncManager;

import com.helpshift.campaigns.models.PropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Marks the given properties as sent and stores the new status.
 */
public class PropertyMarkTask implements Runnable {
    public final PropertyState owner;
    public final PropertyState state;
    public final List keys;

    public PropertyMarkTask(PropertyState owner, PropertyState state, List keys) {
        this.owner = owner;
        this.state = state;
        this.keys = keys;
    }

    @Override
    public void run() {
        ArrayList arrayList = new ArrayList();
        List asList = Arrays.asList(this.state.keys);
        int size = asList.size();
        for (String str : (List<String>) this.keys) {
            int indexOf = asList.indexOf(str);
            if (indexOf >= 0 && indexOf < size) {
                PropertyValue value = this.state.values[indexOf];
                if (value != null) {
                    // A value no longer in SENDING keeps its status. If the owner's flag for that
                    // index is set, the sync manager's pendingUpdate is set to true instead.
                    if (value.getSyncStatus().equals(SyncStatus.SENDING)) {
                        value.setSyncStatus(SyncStatus.SENT);
                        arrayList.add(str);
                    } else if (this.owner.checkFlag(Integer.valueOf(indexOf))) {
                        // The property changed while it was being sent
                        SyncManager.Holder.instance.pendingUpdate.set(Boolean.valueOf(true));
                    }
                }
            }
        }
        PropertyStore store = this.owner.store;
        // An empty result still reaches updateStatus, as an empty array.
        store.updateStatus(SyncStatus.SENT, (String[]) arrayList.toArray(new String[arrayList.size()]), store.resolveOwner(this.owner.ownerKey));
    }
}
