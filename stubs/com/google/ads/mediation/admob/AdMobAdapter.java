// Stand-in for the AdMob mediation adapter class (com.google.ads.mediation.admob.AdMobAdapter), which no
// registry serves. The app only uses its class literal as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
