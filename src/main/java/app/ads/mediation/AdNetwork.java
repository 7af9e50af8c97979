package app.ads.mediation;

/**
 * Marks a rewarded-ad source (Chartboost or the server-checked AdMob video).
 */
public interface AdNetwork {
}
