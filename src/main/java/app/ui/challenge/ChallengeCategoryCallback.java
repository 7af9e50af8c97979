/*
 * Ad callback that holds the bet, opponent id and category picked for a challenge. It shows
 * progress while the ad wait runs, hides it when the wait ends, and on close may start the
 * challenge.
 */
package app.ui.challenge;

import app.ads.AdCallback;

import com.jalrabex.model.Category;
import com.jalrabex.ui.challenge.ChallengeActivity;

public class ChallengeCategoryCallback extends AdCallback.DefaultAdCallback {
  public final ChallengeActivity activity;
  public final int coinAmount;
  public final String opponentId;
  public final Category category;

  public ChallengeCategoryCallback(ChallengeActivity activity, int coinAmount, String opponentId,
      Category category) {
    this.activity = activity;
    this.coinAmount = coinAmount;
    this.opponentId = opponentId;
    this.category = category;
  }

  @Override public void onWaitStarted() {
    activity.showAdsProgress();
  }

  @Override public void onWaitFinished() {
    activity.hideProgress();
  }

  @Override public void onClosed() {
    // Starts the challenge only if the activity still has its challenge fragment and the inherited
    // rewarded flag is set. In every other case, closing the ad does nothing.
    if (ChallengeActivity.getChallengeFragment(activity) != null && rewarded) {
      activity.startChallenge(coinAmount, opponentId, category);
    }
  }
}
