// Stand-in for the Helpshift SDK's property sync states, which no registry serves.
package app.sdk.campaigns.model.constants;

public final class SyncStatus {

    public static final int UNSENT = 0;
    public static final int SENDING = 1;
    public static final int SENT = 2;
}
