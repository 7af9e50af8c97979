// Stand-in for Google Mobile Ads' RewardedVideoAd (com.google.android.gms.ads.reward), which no registry
// serves. Only the members the app calls. No network: loadAd reports a loaded video on the main thread;
// show plays it at once: opened, started, rewarded (type "coins", amount 1), closed. Mediation: a request
// whose extras name an AdColony zone loads and plays through the AdColony adapter (stand-in) as well.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.jirbo.adcolony.AdColonyAdapter;

public final class RewardedVideoAd {

    public RewardedVideoAdListener listener;
    public Context context;
    public AdRequest request;
    public String adUnitId;
    public boolean loaded;
    public int shownCount;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
        AdColonyAdapter.configure(context, request.networkExtras.get(AdColonyAdapter.class));
        handler.post(() -> {
            loaded = true;
            if (listener != null)
                listener.onRewardedVideoAdLoaded();
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        shownCount++;
        handler.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null)
                return;
            AdColonyAdapter.showVideo(request.networkExtras.get(AdColonyAdapter.class));
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            l.onRewarded(new RewardItem() {
                @Override
                public String getType() {
                    return "coins";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
            l.onRewardedVideoAdClosed();
        });
    }
}
