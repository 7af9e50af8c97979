package support.util;

/**
 * AdColony settings passed with every ad request through the AdMob mediation extras. This build
 * sets no zone or user.
 */
public class AdColonyConfig {

    public static String zoneId;

    public static String userId;
}
