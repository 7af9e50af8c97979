/*
 * Sends ChallengeView amount events for a challenge with no opponent back to the fragment's host
 * listener, and cancel events to its FAQ listener.
 */
package app.ui.challenge;

import android.view.View;

import com.jalrabex.ui.challenge.ChallengeView;

public class ChallengeNoOpponentListener implements ChallengeView.ChallengeAmountListener {
  public final ChallengeFragment fragment;
  public final View view;

  public ChallengeNoOpponentListener(ChallengeFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override public void onCancel() {
    // Cancel opens the FAQ through the fragment's click listener, passing the fragment's root
    // view.
    if (ChallengeFragment.getFaqClickListener(fragment) != null) {
      ChallengeFragment.getFaqClickListener(fragment).onClick(view);
    }
  }

  @Override public void onAmountSelected(int amount) {
    if (ChallengeFragment.getListener(fragment) != null) {
      // An amount of 0 asks the host to show a video first. Any other amount starts the challenge
      // directly. Both calls pass no game id and no category.
      if (amount == 0) {
        ChallengeFragment.getListener(fragment).showVideoBeforeChallenge(0, null, null);
      } else {
        ChallengeFragment.getListener(fragment).startChallenge(amount, null, null);
      }
    }
  }
}
