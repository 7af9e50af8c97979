package app.ads.mediation;

import app.redeem.BaseActivity;

/**
 * Callbacks to give feedback to ad request
 */
public interface AdNetworkCallbacks {

    /**
     * Show loading screen
     */
    void showLoading();

    /**
     * Hide loading screen
     */
    void hideLoading();

    /**
     * @param rewardType reward type
     * @param amount     reward amount
     */
    void giveReward(String rewardType, int amount);

    /**
     * @param rewardType reward type
     */
    void onRewardFailed(String rewardType);

    /**
     * Called when the server rejects the reward redeem request
     *
     * @param rewardType reward type
     */
    void onRewardRejected(String rewardType);

    /**
     * Use to show "no internet" dialog
     *
     * @param retryAction action that should be performed on dialog responding
     */
    void showNoInternetDialog(BaseActivity.RetryAction retryAction);
}
