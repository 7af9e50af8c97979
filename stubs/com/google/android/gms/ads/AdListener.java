// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no registry serves.
// Only the callbacks the stand-in ads report; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
