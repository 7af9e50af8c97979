/*
 * Handles a rematch click. It opens a new ChallengeActivity against the same opponent with the
 * same bet and a flag to choose a category, then finishes the current activity.
 */
package app.ui.challenge;

import android.support.v4.content.ContextCompat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrabex.model.User;
import com.jalrabex.ui.challenge.ChallengeActivity;

public class ChooseCategoryClickListener implements View.OnClickListener {
  public final ChallengeResultFragment fragment;

  public ChooseCategoryClickListener(ChallengeResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // Clicks are ignored once the fragment has no activity.
    if (fragment.getActivity() != null) {
      final Activity activity = fragment.getActivity();
      // Reads the opponent from the result stored by a successful response.
      final User opponent = ChallengeResultFragment.getResult(fragment).getVersusUser();
      final int betAmount = ChallengeResultFragment.getCoinAmount(fragment);
      Intent intent = ChallengeActivity.createIntent(activity);
      // This extra key matches the opponent argument key used by ChallengeFragment.
      intent.putExtra("opponent_data", opponent);
      intent.putExtra("arg_coin_bet_amount", betAmount);
      intent.putExtra("arg_choose_category", true);
      ContextCompat.startActivity(activity, intent, null);
      // Finishing removes the result screen so the new challenge replaces it.
      fragment.getActivity().finish();
    }
  }
}
