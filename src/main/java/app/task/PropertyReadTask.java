package app.task;

import com.helpshift.campaigns.models.PropertyValue;

/**
 * Reads the stored value of the property at the given index into the first slot of the result array.
 */
public class PropertyReadTask implements Runnable {

    public final PropertyState state;
    public final Integer index;
    public final Object[] result;

    public PropertyReadTask(PropertyState state, Integer index, Object[] result) {
        this.state = state;
        this.index = index;
        this.result = result;
    }

    @Override
    public void run() {
        // A null index throws when it is unboxed.
        String key = state.keys[index];
        PropertyValue value = state.store.getProperty(key, state.store.resolveOwner(state.ownerKey));
        // When nothing is stored, result[0] keeps whatever the caller put there.
        if (value != null) {
            result[0] = value.getValue();
        }
    }

}
