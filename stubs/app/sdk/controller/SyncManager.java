// Stand-in for the Helpshift SDK's sync manager, which no registry serves. Only the flag the app sets
// when a property changed while it was being sent.
package app.sdk.controller;

import java.util.concurrent.atomic.AtomicBoolean;

public class SyncManager {

    public final AtomicBoolean pendingUpdate = new AtomicBoolean();

    public static class Holder {
        public static final SyncManager instance = new SyncManager();
    }
}
