// Stand-in for the Helpshift SDK's property store, which no registry serves: property values per owner
// and key, kept in memory.
package app.sdk.campaigns.data;

import com.helpshift.campaigns.models.PropertyValue;

import java.util.HashMap;
import java.util.Map;

public class PropertyStore {

    public final Map<String, Map<String, PropertyValue>> owners = new HashMap<>();

    /**
     * The owner id under which an owner key's properties are stored: the key itself.
     */
    public String resolveOwner(String ownerKey) {
        return ownerKey;
    }

    public PropertyValue getProperty(String key, String owner) {
        Map<String, PropertyValue> properties = owners.get(owner);
        return properties == null ? null : properties.get(key);
    }

    public void updateStatus(Integer status, String[] keys, String owner) {
        Map<String, PropertyValue> properties = owners.get(owner);
        if (properties == null) {
            return;
        }
        for (String key : keys) {
            PropertyValue value = properties.get(key);
            if (value != null) {
                value.setSyncStatus(status);
            }
        }
    }
}
