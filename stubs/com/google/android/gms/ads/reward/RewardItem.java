// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.reward), which no registry serves.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
