// Stand-in for the Helpshift SDK's location helpers, which no registry serves: the last known fix and
// comparisons of fixes.
package app.sdk.util;

import android.location.Location;

public class LocationUtil {

    public static Location lastKnownLocation;

    /**
     * A fix is better than none, and better than another when it is newer by more than two minutes,
     * or not older by that much and at least as accurate.
     */
    public static boolean isBetterLocation(Location location, Location current) {
        if (location == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long age = location.getTime() - current.getTime();
        if (age > 120000L) {
            return true;
        }
        if (age < -120000L) {
            return false;
        }
        return location.getAccuracy() <= current.getAccuracy();
    }

    public static boolean isSameLocation(Location location, Location other) {
        if (location == null || other == null) {
            return location == other;
        }
        return location.getLatitude() == other.getLatitude() && location.getLongitude() == other.getLongitude();
    }
}
