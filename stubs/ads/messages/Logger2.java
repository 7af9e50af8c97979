// Stand-in for the AdColony SDK's log levels, which no registry serves. Each level collects text with
// append and writes it, followed by the text given to log, to the Android log.
package ads.messages;

import android.util.Log;

public class Logger2 {

    public static final Logger2 debug = new Logger2(Log.DEBUG);
    public static final Logger2 info = new Logger2(Log.INFO);
    public static final Logger2 instance = new Logger2(Log.INFO);
    public static final Logger2 error = new Logger2(Log.ERROR);
    public static final Logger2 severe = new Logger2(Log.ERROR);

    public final int priority;
    public final StringBuilder text = new StringBuilder();

    public Logger2(int priority) {
        this.priority = priority;
    }

    public Logger2 append(String part) {
        text.append(part);
        return this;
    }

    public Logger2 append(int part) {
        text.append(part);
        return this;
    }

    public void log(String part) {
        text.append(part);
        Log.println(priority, "AdColony", text.toString());
        text.setLength(0);
    }
}
