/*
 * Calls refresh on its MessageFragment for any intent it gets. Which intents arrive depends on how
 * the receiver is registered.
 */
package app.attachment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {

    public final MessageFragment owner;

    public RefreshReceiver(MessageFragment caller) {
        this.owner = caller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.owner.refresh();
    }
}
