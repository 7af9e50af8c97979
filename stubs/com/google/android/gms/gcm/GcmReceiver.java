// Stand-in for Google Play services' GcmReceiver (com.google.android.gms.gcm), which no registry serves. The app's
// manifest declares it for GCM's "com.google.android.c2dm.intent.RECEIVE" broadcast; it hands the message on, as a
// wakeful intent, to the app's service that filters the same action (GcmIntentService, which completes the intent).
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(intent.getAction()).setPackage(context.getPackageName()).putExtras(intent);
        ResolveInfo service = context.getPackageManager().resolveService(message, 0);
        if (service != null) {
            message.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
            startWakefulService(context, message);
        }
    }
}
