/*
 * Wraps android.util.Log at debug, warning and error levels and adds a few view helpers. Every
 * error entry point (logError, logException and both error overloads) ends in the varargs error
 * method, which is the only place that bumps errorCount and writes to logStorage; the logDebug,
 * log and logWarning calls reach Logcat only. Extras are joined onto the message by withExtras
 * before any output. The remaining methods resolve theme colours, convert dp to pixels and build
 * toasts and snackbars.
 */
package support.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import app.chat.host.ChatHost;
import app.chat.host.model.ChatEntry;
import support.logging.extras.LogExtra;

/**
 * Logger and small view helpers of the support part. Errors are counted and, while a log storage
 * is set, kept there for the error report.
 */
public final class Logger2 {

    /**
     * Where error lines are kept for the report; null keeps none.
     */
    public static ChatHost logStorage;

    /**
     * Errors logged since the class was loaded; only the varargs error method increments it and
     * nothing here resets it.
     */
    public static int errorCount;

    public static ChatHost getLogStorage() {
        return logStorage;
    }

    public static int getErrorCount() {
        return errorCount;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * The throwable's stack trace goes to Logcat at debug level; nothing is counted or stored.
     */
    public static void logDebugDetailed(String tag, String message, Throwable throwable, LogExtra... extras) {
        Log.d(tag, withExtras(message, extras), throwable);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void log(String tag, String message, LogExtra... extras) {
        Log.d(tag, withExtras(message, extras));
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /**
     * A null throwable selects the varargs error overload, so the line is logged without a trace
     * but is still counted and stored.
     */
    public static void logError(String tag, String message) {
        error(tag, message, null);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * Logs the error, counts it and keeps it in the log storage when one is set.
     */
    public static void error(String tag, String message, Throwable throwable, LogExtra... extras) {
        String text = withExtras(message, extras);
        Log.e(tag, text, throwable);
        errorCount++;
        if (logStorage != null) {
            // With a throwable, its full stack trace is appended after a space, so the stored line
            // carries what Logcat shows.
            String line = throwable == null ? text : text + " " + Log.getStackTraceString(throwable);
            // Each stored entry is stamped with the level ERROR and the current wall-clock time in
            // milliseconds.
            logStorage.adapter.add(new ChatEntry("ERROR", tag, line, System.currentTimeMillis()));
        }
    }

    /**
     * Each non-null extra is appended after a space in LogExtra's "name: value" form, so the
     * message "Download failed" with the extra (url, u) gives "Download failed url: u"; null or
     * empty extras return the message unchanged.
     */
    public static String withExtras(String message, LogExtra... extras) {
        if (extras == null || extras.length == 0) {
            return message;
        }
        StringBuilder builder = new StringBuilder(message);
        for (LogExtra extra : extras) {
            if (extra != null) {
                builder.append(' ').append(extra);
            }
        }
        return builder.toString();
    }

    /**
     * Tints the drawable with the colour the context's theme gives the attribute.
     */
    public static void tintDrawable(Context context, Drawable drawable, int attr) {
        if (drawable != null) {
            drawable.setColorFilter(getThemeColor(context, attr), PorterDuff.Mode.SRC_IN);
        }
    }

    public static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // resolveAttribute follows references, so an attribute that points at a colour resource
        // leaves its id here and the colour is loaded from resources; a literal colour in the
        // theme has resourceId 0 and its value sits in data.
        if (typedValue.resourceId != 0) {
            return context.getResources().getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * The theme colour of the attribute as "#RRGGBB".
     */
    public static String getThemeColorHex(Context context, int attr) {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC becomes "#3366CC"; %06X pads
        // small values, so 0xFF0000FF becomes "#0000FF".
        return String.format("#%06X", 0xFFFFFF & getThemeColor(context, attr));
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density: at density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Toast makeToast(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeToast(Context context, int textId, int duration) {
        return Toast.makeText(context, textId, duration);
    }

    public static Snackbar makeSnackbar(View view, int textId, int duration) {
        return Snackbar.make(view, textId, duration);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
