/*
 * Turns a JSON object into a fatal-level report. The parse method builds a FatalReport through the
 * inner builder and keeps the source object itself as its json. It copies the message across and
 * rewrites a numeric millisecond timestamp into the shared date format. It then stamps the fixed
 * channel and level -1 before building.
 */
package ads.messages;

import java.util.Date;

import org.json.JSONObject;
import ads.core.ApiUtils;

public class FatalReport
extends BaseReport {
    /**
     * Shared channel attached to every report this parser builds.
     */
    public static final ReportChannel REPORT_CHANNEL = new ReportChannel("adcolony_fatal_reports", "3.2.0", "Production");
    /**
     * After parsing, this holds the very object passed in, so writes through it, like the
     * timestamp rewrite, change the caller's JSON.
     */
    public JSONObject json;

    public FatalReport() {
    }

    public static JSONObject getJson(FatalReport fatalReport) {
        return fatalReport.json;
    }

    /**
     * Returns the object it stored, so a call can be used inline as the value.
     */
    public static JSONObject setJson(FatalReport fatalReport, JSONObject json) {
        fatalReport.json = json;
        return json;
    }

    public FatalReport parseFatalReport(JSONObject source) {
        // The builder is an inner class, so it needs this enclosing instance; its report starts as
        // a fresh FatalReport.
        BaseReport.Builder builder = new Builder();
        FatalReport.setJson((FatalReport) builder.report, source);
        String message = ApiUtils.getString(source, "message");
        builder.report.message = message;
        try {
            // A value such as "1500" parses to 1500 ms past the epoch, and the formatted string
            // then replaces the raw number under the same key.
            long timestamp = Long.parseLong(ApiUtils.getString(source, "timestamp"));
            Date date = new Date(timestamp);
            String formatted = BaseReport.dateFormat.format(date);
            ApiUtils.putString(FatalReport.getJson((FatalReport) builder.report), "timestamp", formatted);
            BaseReport.setTimestamp(builder.report, date);
        }
        catch (NumberFormatException numberFormatException) {
            // a non-numeric timestamp is left as it was given
        }
        ReportChannel channel = REPORT_CHANNEL;
        BaseReport.setChannel(builder.report, channel);
        BaseReport.setLevel(builder.report, -1);
        return (FatalReport) builder.build();
    }

    private class Builder
    extends BaseReport.Builder {
        public Builder() {
            this.report = new FatalReport();
        }
    }

}
