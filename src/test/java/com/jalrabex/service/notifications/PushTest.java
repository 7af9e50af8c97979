/*
 * Checks push notifications in three parts. The first is the GCM registration and the server
 * subscription sent when MainActivity starts. The second follows a broadcast through the receiver
 * and GcmIntentService to a notification. The third is the filter the service applies to incoming
 * intents. The tests read the app's cached registration id, the server's recorded push tokens and
 * requests, and the notification manager's shadow. Robolectric only records a started service, so
 * the test runs GcmIntentService itself with a service controller. The notification's content
 * intent is then sent and its result handed to MainActivity.onNewIntent.
 */
package com.jalrabex.service.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalrabex.AppHost;
import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.MainActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import app.ranking.RankingFragment;
import app.tournament.list.TournamentListFragment;

/** Push notifications: the registration at MainActivity's start, and a push GCM delivers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppHost {

    @Test
    public void mainActivityRegistersAndSubscribesThenResubscribesTheCachedId() {
        MainActivity main = logIn();
        // Both the server's token list and the app's cached id must be filled, and the token sent
        // must equal the cached id.
        idleUntil("the subscription", () -> !server.pushTokens.isEmpty() && !app().getGcmRegId().isEmpty());
        assertEquals(app().getGcmRegId(), server.pushTokens.get(0));

        // A second launch subscribes again with the same cached id rather than a new one.
        launch(MainActivity.class, new Intent(main, MainActivity.class));
        idleUntil("the second subscription", () -> server.pushTokens.size() == 2);
        assertEquals(server.pushTokens.get(0), server.pushTokens.get(1));
    }

    @Test
    public void challengePushNotifiesRefreshesChallengesAndOpensTheTournamentTab() throws Exception {
        MainActivity main = logIn();
        // A notification only shows once the device has a registration id, as the last test shows
        // for an empty id.
        idleUntil("the registration", () -> !app().getGcmRegId().isEmpty());
        main.findViewById(R.id.tabWinners).performClick();
        // The ranking tab is opened first, so the notification tap later has to switch back to the
        // tournament tab.
        idleUntil("the ranking tab", () -> currentFragment(main) instanceof RankingFragment);

        // Cleared so that the next started service is the one this broadcast causes.
        shadowOf(app()).clearStartedServices();
        // Counted before the push, so the refresh shows up as an increase in challenge requests.
        int challengeLoads = challengeRequests();
        // GCM's broadcast reaches the manifest's receiver, which starts the service as a wakeful intent
        app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.jalrabex.jalrabex")
                .putExtra("data", "{\"type\":\"notifyChallengeRequest\",\"gameId\":\"g1\",\"message\":\"Bob sent you a challenge\"}"));
        idleUntil("the service start", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent started = shadowOf(app()).getNextStartedService();
        // The service's work runs here, not at the broadcast. startCommand passes flags 0 and
        // start id 1.
        Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected from this push.
        idleUntil("the notification", () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Jalrabex", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob sent you a challenge", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(GcmIntentService.CHANNEL_ID, notification.getChannelId());
        idleUntil("the challenges refresh", () -> challengeRequests() > challengeLoads);
        // Waits until the wake lock the wakeful start took is released once the service has
        // finished.
        idleUntil("the wake lock released", () -> !ShadowPowerManager.getLatestWakeLock().isHeld());

        // a tap on the notification brings MainActivity back on the tournament tab
        notification.contentIntent.send();
        // The pending intent's start is only recorded by the shadow, so the test delivers it to
        // the running activity itself.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        main.onNewIntent(opened);
        idleUntil("the tournament tab", () -> currentFragment(main) instanceof TournamentListFragment);
    }

    @Test
    public void alertComesBeforeDataAndOnlyAGcmMessageWithTextIsShown() {
        // A non-empty registration id is needed before any notification shows.
        app().setGcmRegId("reg-1");
        // get() returns the service instance, so onHandleIntent can be called directly on the test
        // thread.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // When an intent carries both an alert and data, the alert's text is shown.
        service.onHandleIntent(push().putExtra("alert", "Tournament ends soon").putExtra("data", "{\"message\":\"Other\"}"));
        assertEquals("Tournament ends soon", text(manager));
        service.onHandleIntent(push().putExtra("data", "{\"type\":\"notifyTournamentWin\",\"gameId\":\"t1\",\"message\":\"You won\"}"));
        assertEquals("You won", text(manager));
        // These notifications all use id 1, so each one replaces the last. The title is the app
        // name, not part of the payload.
        assertEquals("Jalrabex", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));

        // nothing is shown for data without a message, another message type, or a device without a registration
        manager.cancelAll();
        // A data payload without a message shows nothing.
        service.onHandleIntent(push().putExtra("data", "{\"type\":\"notifyDailyWin\"}"));
        // A deleted_messages type is skipped even though it carries an alert.
        service.onHandleIntent(push().putExtra("message_type", "deleted_messages").putExtra("alert", "Deleted"));
        // With an empty registration id, even a plain alert is dropped.
        app().setGcmRegId("");
        service.onHandleIntent(push().putExtra("alert", "Unregistered"));
        assertEquals(0, shadowOf(manager).size());
    }

    private static Intent push() {
        return new Intent("com.google.android.c2dm.intent.RECEIVE");
    }

    private static String text(NotificationManager manager) {
        // Reads the notification stored under id 1, the id these pushes are shown with.
        return shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT);
    }

    private MainActivity logIn() {
        return startLoggedIn(server.addAccount("Ann", "ann@example.com", "secret"));
    }

    /**
     * Counts GET requests whose path starts with /challenges, one for each challenge load the
     * server has seen.
     */
    private int challengeRequests() {
        int count = 0;
        for (RecordedRequest request : server.requests) {
            if ("GET".equals(request.getMethod()) && request.getPath().startsWith("/challenges")) {
                count++;
            }
        }
        return count;
    }

    private static Fragment currentFragment(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
