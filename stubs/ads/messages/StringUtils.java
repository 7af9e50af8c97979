// Stand-in for the AdColony SDK's small utilities, which no registry serves. Only the members the message
// classes call: hashes, UUIDs, colours, string checks, the app version and the main-thread and background
// runners.
package ads.messages;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import ads.core.ApiUtils;

public class StringUtils {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static long crc32(String data) {
        CRC32 crc = new CRC32();
        crc.update(data.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    public static String sha1(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static JSONArray generateUuids(int count) {
        JSONArray uuids = new JSONArray();
        for (int i = 0; i < count; i++) {
            uuids.put(UUID.randomUUID().toString());
        }
        return uuids;
    }

    /** A colour such as "#RRGGBB" or "#AARRGGBB". */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** A usable key or value: present and not empty. */
    public static boolean isValid(String text) {
        return !isEmpty(text);
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The app's version name, or "" without a context. */
    public static String getAppVersion() {
        Context context = ApiUtils.getContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
