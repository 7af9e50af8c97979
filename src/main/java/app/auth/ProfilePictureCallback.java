/*
 * Receives the answer to the profile picture upload that SignUpFragment.retry starts. Each outcome
 * is ignored once the fragment has no activity. Otherwise each one fetches the profile, so sign-up
 * goes on even if the picture failed, and each failure also offers SignUpFragment.retry, which
 * uploads the stored picture again.
 */
package app.auth;

import com.jalrabex.api.RequestCallback;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class ProfilePictureCallback implements RequestCallback.RequestCallbackContract<Void> {
  public final SignUpFragment fragment;

  public ProfilePictureCallback(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccessfulResponse(Response<Void> response) {
    if (fragment.getActivity() == null) {
      return;
    }
    fragment.hideActivityProgress();
    fragment.fetchProfile();
  }

  @Override public void onValidationErrorResponse(Response<Void> response) {
    if (fragment.getActivity() == null) {
      return;
    }
    // The profile is fetched before the error is shown, so a failed upload does not hold up the
    // rest of sign-up; a retry from the dialog goes through retry, which re-sends the stored
    // picture.
    fragment.fetchProfile();
    fragment.hideActivityProgress();
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, () -> SignUpFragment.retry(fragment));
    }
  }

  @Override public void onNoConnection() {
    if (fragment.getActivity() == null) {
      return;
    }
    fragment.fetchProfile();
    fragment.hideActivityProgress();
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().showNoInternetDialog(() -> SignUpFragment.retry(fragment));
    }
  }

  @Override public void onUnknownFailure(Throwable throwable) {
    if (fragment.getActivity() == null) {
      return;
    }
    fragment.fetchProfile();
    fragment.hideActivityProgress();
    Crashlytics.logException(throwable);
    fragment.showResponseError(null, () -> SignUpFragment.retry(fragment));
  }
}
