package app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial as soon as the shown one is closed.
 */
public class InterstitialAdListener extends AdListener {

    public final AdsHelper adsHelper;

    public InterstitialAdListener(AdsHelper adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void onAdClosed() {
        adsHelper.loadInterstitialAd();
    }
}
