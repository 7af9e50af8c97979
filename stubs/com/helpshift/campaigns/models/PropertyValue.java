// Stand-in for the Helpshift SDK's campaign property value (com.helpshift.campaigns.models), which no
// registry serves: a value with its sync status (app.sdk.campaigns.model.constants.SyncStatus).
package com.helpshift.campaigns.models;

public class PropertyValue {

    public Object value;
    public Integer syncStatus;

    public PropertyValue(Object value, Integer syncStatus) {
        this.value = value;
        this.syncStatus = syncStatus;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value as sent to the server: its text.
     */
    public String getServerValue() {
        return String.valueOf(value);
    }
}
