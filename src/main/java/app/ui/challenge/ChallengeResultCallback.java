/*
 * Handles the reply to a challenge-result request for one game id and updates the result
 * fragment's views. On success it stores the response, fills both scores, and shows either the
 * final result or a waiting state. It then sets names and images, may ask the host for an
 * interstitial, and fades in the avatars. Every failure path hides the coin amount, waiting icon,
 * rematch container and result icon, then offers a retry. The retry calls loadResults with the
 * same game id, which sends a new request with a new callback. No-connection and validation errors
 * go through BaseActivity dialogs. Unknown failures are logged to Crashlytics first.
 */
package app.ui.challenge;

import android.text.Html;
import android.view.View;

import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.ChallengeResultResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class ChallengeResultCallback
    implements RequestCallback.RequestCallbackContract<ChallengeResultResponse> {

  public final ChallengeResultFragment fragment;
  public final String gameId;

  public ChallengeResultCallback(ChallengeResultFragment fragment, String gameId) {
    this.fragment = fragment;
    this.gameId = gameId;
  }

  @Override public void onNoConnection() {
    // Dropped once the fragment has no activity, because the views and dialogs below need it.
    if (fragment.getActivity() == null) return;

    ChallengeResultFragment.getBinding(fragment).coinsAmount.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).waitingIcon.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).challengeContainer.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).resultIcon.setVisibility(View.GONE);
    // The game id is captured so a retry asks for the same game.
    final String id = gameId;
    BaseActivity.RetryAction retry = () -> ChallengeResultFragment.loadResults(fragment, id);
    // Without a base activity no dialog is shown, so no retry is offered.
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().showNoInternetDialog(retry);
    }
  }

  @Override public void onSuccessfulResponse(Response<ChallengeResultResponse> response) {
    final ChallengeResultResponse resp = response.body();
    // Responses that arrive after the fragment was removed are ignored.
    if (!fragment.isAdded()) return;

    // Stored so ChooseCategoryClickListener can read the opponent for a rematch.
    ChallengeResultFragment.setResult(fragment, resp);
    ChallengeResultFragment.getBinding(fragment).userResult.setText(resp.getQuestionsAnsweredString(fragment.getResources()));
    ChallengeResultFragment.getBinding(fragment).userOpponentResult.setText(resp.getVersusQuestionsAnsweredString(fragment.getResources()));
    // A finished game shows its result. Otherwise the waiting headline explains that the opponent
    // has not played yet.
    if (!resp.isNotEnded()) {
      ChallengeResultFragment.showResult(fragment, resp);
    } else {
      ChallengeResultFragment.getBinding(fragment).waitingHeadline.setText(
          Html.fromHtml(fragment.getString(R.string.result_coins_challenge_opponent_not_played)));
      // From home, the next button is hidden and the waiting view shows the bet amount. Otherwise
      // the next button stays, and the waiting icon is invisible but still takes space.
      if (ChallengeResultFragment.isFromHome(fragment)) {
        ChallengeResultFragment.getBinding(fragment).nextContainer.setVisibility(View.GONE);
        ChallengeResultFragment.showCompletedState(fragment);
      } else {
        ChallengeResultFragment.showBetAmount(fragment);
        ChallengeResultFragment.getBinding(fragment).nextContainer.setVisibility(View.VISIBLE);
        ChallengeResultFragment.getBinding(fragment).resultView.setVisibility(View.GONE);
        ChallengeResultFragment.getBinding(fragment).waitingView.setVisibility(View.VISIBLE);
        ChallengeResultFragment.getBinding(fragment).waitingIcon.setVisibility(View.INVISIBLE);
      }
    }
    ChallengeResultFragment.getBinding(fragment).opponentName.setText(resp.getVersusUser().getNickname());
    ChallengeResultFragment.getBinding(fragment).userName.setText(App.instance.getUserNickname());
    ChallengeResultFragment.getBinding(fragment).userImage.resetImage(App.instance.getUserPicture());
    ChallengeResultFragment.getBinding(fragment).opponentImage.setUser(resp.getVersusUser());
    // The interstitial is requested only when the fragment's arguments asked for it.
    if (ChallengeResultFragment.shouldShowInterstitial(fragment)) {
      ChallengeResultFragment.getResultListener(fragment).showInterstitial();
    }

    // Fades both avatars to full opacity.
    ChallengeResultFragment.fadeInViews(fragment);
  }

  @Override public void onUnknownFailure(Throwable error) {
    if (fragment.getActivity() == null) return;

    ChallengeResultFragment.getBinding(fragment).coinsAmount.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).waitingIcon.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).challengeContainer.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).resultIcon.setVisibility(View.GONE);
    // Logs the error before the retry prompt appears.
    Crashlytics.logException(error);
    final String id = gameId;
    // Uses the fragment's own error display with no response and a retry that reloads the same
    // game.
    fragment.showResponseError(null, () -> ChallengeResultFragment.loadResults(fragment, id));
  }

  @Override public void onValidationErrorResponse(Response<ChallengeResultResponse> response) {
    if (fragment.getActivity() == null) return;

    ChallengeResultFragment.getBinding(fragment).coinsAmount.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).waitingIcon.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).challengeContainer.setVisibility(View.GONE);
    ChallengeResultFragment.getBinding(fragment).resultIcon.setVisibility(View.GONE);
    final String id = gameId;
    BaseActivity.RetryAction retry = () -> ChallengeResultFragment.loadResults(fragment, id);
    if (fragment.getBaseActivity() != null) {
      // The base activity builds the error message from the response and runs the retry if the
      // user chooses it.
      fragment.getBaseActivity().handleResponseError(response, retry);
    }
  }
}
