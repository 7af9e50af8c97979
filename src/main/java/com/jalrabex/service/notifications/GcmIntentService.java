package com.jalrabex.service.notifications;

import a.c.f.a.W;
import a.c.f.b.j_2;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.core2.AppServices;
import app.core2.Logger2;
import app.di.AppComponent;
import app.game.ChallengeListLoader;
import c.e.c.i_2;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.navigation.Navigation;
import com.jalrabex.common.ui.navigation.NavigationLink;
import com.jalrabex.model.GcmNotification;
import com.jalrabex.ui.MainActivity;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Handles one push intent and shows at most one notification, which opens the tournament screen.
 * completeWakefulIntent runs on every path that has a non-null intent.
 */
public class GcmIntentService extends IntentService {

    public i_2 membersInjector;
    public ChallengeListLoader dataManager;

	public NotificationManager notificationManager;

	public GcmIntentService() {
		super("GcmIntentService");
	}

    @Override
    public void onCreate() {
        super.onCreate();
        ((AppComponent) AppServices.component).gcmIntentServiceInjector.injectMembers(this);
    }

    @Override
	public void onHandleIntent(final Intent intent) {
		Logger2.logInfo("GcmIntentService", "onHandleIntent");

		if (intent != null) {
            // With no stored registration id, no message is shown, but the intent is still
            // completed before returning.
            if (TextUtils.isEmpty(App.instance.getGcmRegId())) {
                j_2.completeWakefulIntent(intent);
                return;
            }

            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            // Only "gcm" messages with non-empty extras produce a notification. Other message
            // types are only completed.
            if (extras != null && !extras.isEmpty() && "gcm".equals(messageType)){
                String messageText = null;

                // An "alert" extra takes precedence over the "data" payload. A null parse result
                // leaves messageText empty, so nothing is shown.
                if (extras.keySet().contains("alert")) {
                    messageText = extras.getString("alert");
                } else {
                    String data = extras.getString("data");
                    GcmNotification notification = membersInjector.a(data, GcmNotification.class);
                    if (notification != null) {
                        messageText = notification.getContentText(getResources());
                    }
                }
                if (!TextUtils.isEmpty(messageText)) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    W.c_2 build = new W.c_2(this);

                    build.M.icon = R.drawable.ic_stat_jalrabex;
                    build.c(getString(R.string.app_name));
                    W.b_2 b = new W.b_2();
                    b.a(messageText);
                    build.a(b);
                    build.b(messageText);
                    build.a(true);

                    // refresh the challenge list when the message is about a challenge
                    if (messageText.toLowerCase().contains(getString(R.string.challenge).toLowerCase())) {
                        // The result is discarded. The empty error handler keeps a failed refresh
                        // from reaching RxJava's default error handling.
                        dataManager.getChallenges(false).subscribe(challenges -> {}, error -> {});
                    }

                    Intent intentToSend = MainActivity.createIntent(GcmIntentService.this, true, new Navigation(NavigationLink.NAVIGATION_TOURNAMENT));

                    build.d = PendingIntent.getActivity(this, 0, intentToSend, 0);

                    Notification notification = build.a();
                    // The fixed id 1 means each new message replaces the previous notification
                    // instead of stacking.
                    notificationManager.notify(1, notification);
                }
            }

            j_2.completeWakefulIntent(intent);
        }
	}
}
