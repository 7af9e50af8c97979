// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), which no registry serves.
// Only the members the app calls. An empty view; loadAd only records the request (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
