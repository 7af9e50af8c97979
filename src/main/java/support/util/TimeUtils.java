package support.util;

/**
 * Server times are seconds since the epoch as decimal text, for example "1500000000.250".
 */
public final class TimeUtils {

    /**
     * Milliseconds of a server time; empty or unreadable text gives 0.
     */
    public static long toMillis(String seconds) {
        try {
            return (long) (Double.parseDouble(seconds) * 1000);
        } catch (NullPointerException | NumberFormatException e) {
            return 0L;
        }
    }

    public static long parseTime(String serverTime) {
        return toMillis(serverTime);
    }

    /**
     * A server time for the milliseconds.
     */
    public static String toSeconds(long millis) {
        return String.format(java.util.Locale.ENGLISH, "%.3f", millis / 1000.0);
    }
}
