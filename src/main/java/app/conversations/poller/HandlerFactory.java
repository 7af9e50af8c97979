/*
 * Turns poll results into notifications. create(Context, PollScheduler) makes the reporting
 * handler, and the builder overload links each notification to ParentActivity on its issue, taking
 * the icon from getSdkInfo's bundle.
 */
package app.conversations.poller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.helpshift.support.HSApiData;
import com.helpshift.support.activities.ParentActivity;
import com.jalrabex.jalrabex.R;

/**
 * Builds what conversation polls report to: the handler that posts notifications, and the
 * notifications themselves.
 */
public final class HandlerFactory {

    public static final String TAG = "Helpshift_Notification";

    /**
     * On Android O and later, this channel is created the first time it is needed, and every
     * notification here is built on it.
     */
    public static final String CHANNEL_ID = "hs__support";

    /**
     * The handler that posts a notification per polled issue with unread messages.
     */
    public static Handler create(Context context, PollScheduler poller) {
        return new IssueNotificationHandler(poller, new HSApiData(context), context);
    }

    /**
     * Defaults of support notifications: the app's icon.
     */
    public static Bundle getSdkInfo(Context context) {
        // create reads this back with getInt("icon"), which gives 0 for a bundle without that key.
        Bundle info = new Bundle();
        info.putInt("icon", context.getApplicationInfo().icon);
        return info;
    }

    /**
     * A notification of unreadCount new messages in the issue, opening the conversation screen.
     * Null when there is nothing unread.
     */
    public static NotificationCompat.Builder create(Context context, String issueId, int createdAt, int unreadCount,
                                                    String source, Bundle info) {
        // Counts of zero or less give null, so callers must check the result before posting.
        if (unreadCount <= 0) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.hs__help_header), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        Intent intent = new Intent(context, ParentActivity.class);
        intent.putExtra("support_mode", 1);
        intent.putExtra("issueId", issueId);
        intent.putExtra("isRoot", true);
        intent.putExtra("notificationSource", source);
        // The context need not be an activity, so the launch asks for a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createdAt is the request code, so issues created at different times get separate pending
        // intents. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same code.
        PendingIntent contentIntent = PendingIntent.getActivity(context, createdAt, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The count both picks the plural form and fills it in: for example, 3 selects the form
        // for 3 and shows 3. Auto-cancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.getInt("icon"))
                .setContentTitle(context.getString(R.string.hs__help_header))
                .setContentText(context.getResources().getQuantityString(R.plurals.hs__notification_content_title, unreadCount, unreadCount))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
    }
}
