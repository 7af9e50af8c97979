// Stand-in for the Helpshift SDK's device property slots, which no registry serves: the index of each
// device property in a property state (13 slots).
package app.sdk.campaigns.model.constants;

public final class DeviceProperty {

    public static final int DEVICE_MODEL = 0;
    public static final int OS_VERSION = 1;
    public static final int PLATFORM = 2;
    public static final int LANGUAGE = 3;
    public static final int TIMEZONE = 4;
    public static final int APP_VERSION = 5;
    public static final int CARRIER = 6;
    public static final int SDK_VERSION = 7;
    public static final int LOCATION = 8;
    public static final int COUNTRY = 9;
    public static final int COUNT = 13;
}
