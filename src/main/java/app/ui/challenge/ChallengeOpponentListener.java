/*
 * Sends ChallengeView amount events for a challenge against a known opponent to the host as bet
 * requests, and cancel events to the FAQ listener.
 */
package app.ui.challenge;

import android.view.View;

import com.jalrabex.ui.challenge.ChallengeView;

public class ChallengeOpponentListener implements ChallengeView.ChallengeAmountListener {
  public final ChallengeFragment fragment;
  public final View view;

  public ChallengeOpponentListener(ChallengeFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override public void onCancel() {
    if (ChallengeFragment.getFaqClickListener(fragment) != null) {
      ChallengeFragment.getFaqClickListener(fragment).onClick(view);
    }
  }

  @Override public void onAmountSelected(int amount) {
    if (ChallengeFragment.getListener(fragment) != null) {
      // Needs a non-null opponent. The fragment installs this listener only on the branch where
      // the opponent is set.
      ChallengeFragment.getListener(fragment).onBetRequested(amount, ChallengeFragment.getOpponent(fragment).getUid());
    }
  }
}
