/*
 * Turns an incoming Google Cloud Messaging push into a status-bar notification. onCreate injects
 * gson and challengeListLoader, and onHandleIntent needs both. onHandleIntent drops the push when
 * the device has no registration id. Otherwise it takes the text from the "alert" extra or from
 * the JSON in the "data" extra, and posts it with a tap action that opens MainActivity on the
 * tournament screen. Messages that mention a challenge also start a challenge list refresh. Each
 * non-null intent is passed to WakefulBroadcastReceiver.completeWakefulIntent, both on the
 * early-return path and on the normal path.
 */
package com.jalrabex.service.notifications;

import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;
import app.game.ChallengeListLoader;
import com.google.gson.Gson;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.GcmNotification;
import com.jalrabex.ui.MainActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {

    public static final String CHANNEL_ID = "push";

    public Gson gson;
    public ChallengeListLoader challengeListLoader;

	public NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

    @Override
    public void onCreate() {
        // Member injection runs right after this call and has to finish before any intent is
        // handled, because onHandleIntent dereferences gson and challengeListLoader.
        super.onCreate();
        ((AppComponent) AppServices.component).gcmIntentServiceInjector.injectMembers(this);
    }

    @Override
	public void onHandleIntent(final Intent intent) {
		Logger2.logInfo("GcmIntentService", "onHandleIntent");

		if (intent != null) {
            // Without a registration id the push is ignored. The wakeful intent is still
            // completed, so the wake lock held for it is released.
            if (TextUtils.isEmpty(App.instance.getGcmRegId())) {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
                return;
            }

            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            // Only non-empty extras with the message type "gcm" produce a notification. Any other
            // type goes straight to completing the intent.
            if (extras != null && !extras.isEmpty() && "gcm".equals(messageType)){
                String messageText = null;

                if (extras.keySet().contains("alert")) {
                    messageText = extras.getString("alert");
                } else {
                    // If "data" is absent, getString returns null and Gson's fromJson returns null
                    // for null input. messageText then stays null and nothing is posted.
                    String data = extras.getString("data");
                    GcmNotification notification = gson.fromJson(data, GcmNotification.class);
                    if (notification != null) {
                        messageText = notification.getContentText(getResources());
                    }
                }
                if (!TextUtils.isEmpty(messageText)) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Android 8 and later post a notification only to a channel the app has created.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Creating the channel again with the same id on every push does not add a
                        // second channel, because Android keeps one channel per id.
                        notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    NotificationCompat.Builder build = new NotificationCompat.Builder(this, CHANNEL_ID);

                    build.setSmallIcon(R.drawable.ic_stat_jalrabex);
                    build.setContentTitle(getString(R.string.app_name));
                    NotificationCompat.BigTextStyle b = new NotificationCompat.BigTextStyle();
                    b.bigText(messageText);
                    build.setStyle(b);
                    build.setContentText(messageText);
                    build.setAutoCancel(true);

                    // refresh the challenge list when the message is about a challenge
                    if (messageText.toLowerCase().contains(getString(R.string.challenge).toLowerCase())) {
                        // The refresh is fire-and-forget. Results and errors are both discarded,
                        // so a failing request does not stop the notification.
                        challengeListLoader.getChallenges(false).subscribe(challenges -> {}, error -> {});
                    }

                    Intent intentToSend = MainActivity.createIntent(GcmIntentService.this, true, new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));

                    // Android 12 and later refuse a PendingIntent without a mutability flag.
                    build.setContentIntent(PendingIntent.getActivity(this, 0, intentToSend, PendingIntent.FLAG_IMMUTABLE));

                    Notification notification = build.build();
                    // The fixed id 1 makes each new push replace the previous notification instead
                    // of stacking a new one.
                    notificationManager.notify(1, notification);
                }
            }

            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
	}
}
