// Stand-in for the AdColony SDK's logging service holder, which no registry serves: the log level, the
// module log call and the report sender (none until one is set).
package ads.messages;

import android.util.Log;

public class ServiceHolder {

    public static ExecutorHolder reporter;
    public static int logLevel = 3;

    /** Writes the message when its level is within the log level; level 3 is an error or warning. */
    public static void log(int module, int level, String message, boolean warning) {
        if (level <= logLevel) {
            int priority = level >= 3 ? (warning ? Log.WARN : Log.ERROR) : Log.INFO;
            Log.println(priority, "AdColony", "[" + module + "] " + message);
        }
    }
}
