// Stand-in for the AdColony SDK's log report, which no registry serves. Only the fields, setters and
// builder FatalReport uses.
package ads.messages;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseReport {

    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    public String message;
    public Date timestamp;
    public ReportChannel channel;
    public int level;

    public static void setTimestamp(BaseReport report, Date timestamp) {
        report.timestamp = timestamp;
    }

    public static void setChannel(BaseReport report, ReportChannel channel) {
        report.channel = channel;
    }

    public static void setLevel(BaseReport report, int level) {
        report.level = level;
    }

    public static class Builder {
        public BaseReport report;

        public BaseReport build() {
            return report;
        }
    }
}
