package lib.core.support.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.WindowManager;

import app.attachment.model.DraftMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import support.util.ApiConfig;

/**
 * Helpers of the support part for attachments, notifications, windows and server JSON.
 */
public final class ApiUtils {

    /**
     * Whether logged errors are sent to support once a day.
     */
    public static boolean reportErrors;

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Copies the attachment into the app's own files, so it stays readable until it is sent. The
     * copy keeps the file's extension. Returns the copy's path, or null when there is nothing to
     * copy. type 0 is a screenshot, the only kind there is.
     */
    public static String saveAttachment(String filePath, String attachmentName, int type) throws IOException {
        File source = new File(filePath);
        if (!source.exists()) {
            return null;
        }
        File directory = new File(ApiConfig.context.getFilesDir(), "hs_attachments");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        File copy = new File(directory, attachmentName + "_" + type + extension);
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return copy.getAbsolutePath();
    }

    /**
     * The path of the saved attachment when its file is there, otherwise null.
     */
    public static String loadAttachment(String filePath, int type) {
        return filePath != null && new File(filePath).exists() ? filePath : null;
    }

    /**
     * The messages of the issues, in order. Messages from the server count as sent when sent is
     * true.
     */
    public static List<DraftMessage> parseMessages(JSONArray issues, boolean sent) {
        List<DraftMessage> messages = new ArrayList<>();
        for (int i = 0; i < issues.length(); i++) {
            JSONObject issue = issues.optJSONObject(i);
            if (issue == null) {
                continue;
            }
            JSONArray issueMessages = issue.optJSONArray("messages");
            if (issueMessages == null) {
                continue;
            }
            for (int j = 0; j < issueMessages.length(); j++) {
                JSONObject json = issueMessages.optJSONObject(j);
                if (json == null) {
                    continue;
                }
                DraftMessage message = new DraftMessage(json.optString("id"));
                message.issueId = issue.optString("id");
                message.body = json.optString("body", "");
                message.type = json.optString("type", "txt");
                message.origin = json.optString("origin", "mobile");
                message.createdAt = json.optString("created_at", "");
                message.sent = sent;
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * Shows the notification for the issue, replacing an earlier one for the same issue.
     */
    public static void showNotification(Context context, String issueId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(issueId, 1, notification);
        }
    }

    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
