// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no registry serves.
// Only the members the app calls: one rewarded video instance per process (per Application: a test's app is
// a new process), as in the SDK; it loads for the context that asked last.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null || rewardedVideoAd.context.getApplicationContext() != context.getApplicationContext())
            rewardedVideoAd = new RewardedVideoAd();
        rewardedVideoAd.context = context;
        return rewardedVideoAd;
    }
}
