/*
 * Applies one sync status to every listed key. Matching in-memory values in the state take it
 * directly, and then the store records it for the owner resolved from ownerKey.
 */
package app.task;

import app.sdk.campaigns.data.PropertyStore;

import com.helpshift.campaigns.models.PropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Sets the given status on the listed properties and stores it.
 */
public class PropertySetTask implements Runnable {
    public final PropertyState owner;
    public final PropertyState state;
    public final Integer value;
    public final ArrayList keys;

    public PropertySetTask(PropertyState owner, PropertyState state, ArrayList keys, Integer value) {
        this.owner = owner;
        this.state = state;
        this.keys = keys;
        this.value = value;
    }

    @Override
    public void run() {
        List asList = Arrays.asList(this.state.keys);
        int size = asList.size();
        Iterator it = this.keys.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            int indexOf = asList.indexOf(str);
            // Keys missing from the state's key array, or with a null value, are skipped here but
            // still passed to updateStatus below.
            if (indexOf >= 0) {
                if (indexOf < size) {
                    PropertyValue value = this.state.values[indexOf];
                    if (value != null) {
                        // this.value is the status field; the local named value is the
                        // PropertyValue being changed.
                        value.setSyncStatus(this.value);
                    }
                }
            }
        }
        PropertyStore store = this.owner.store;
        store.updateStatus(this.value, (String[]) this.keys.toArray(new String[this.keys.size()]), store.resolveOwner(this.owner.ownerKey));
    }
}
