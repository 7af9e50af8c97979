/*
 * Receives the user profile fetched after sign-up or after the picture upload. Each outcome hides
 * the progress first. Each failure offers fetchProfile again as the retry, through the base
 * activity's dialogs or, for an unknown failure, the fragment's own error after the exception is
 * logged to Crashlytics.
 */
package app.auth;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.User;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

/**
 * Last step of sign-up. Success closes the activity with RESULT_OK; an error offers the retry and
 * keeps the screen open.
 */
public class ProfileCallback implements RequestCallback.RequestCallbackContract<User> {
  public final SignUpFragment fragment;

  public ProfileCallback(SignUpFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccessfulResponse(Response<User> response) {
    fragment.hideActivityProgress();
    App.instance.setUser(response.body());
    SignUpFragment.finishWithResult(fragment);
  }

  @Override public void onValidationErrorResponse(Response<User> response) {
    fragment.hideActivityProgress();
    // Without a base activity the error is dropped, and no retry is offered.
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().handleResponseError(response, () -> fragment.fetchProfile());
    }
  }

  @Override public void onNoConnection() {
    fragment.hideActivityProgress();
    if (fragment.getBaseActivity() != null) {
      fragment.getBaseActivity().showNoInternetDialog(() -> fragment.fetchProfile());
    }
  }

  @Override public void onUnknownFailure(Throwable throwable) {
    fragment.hideActivityProgress();
    Crashlytics.logException(throwable);
    fragment.showResponseError(null, () -> fragment.fetchProfile());
  }
}
