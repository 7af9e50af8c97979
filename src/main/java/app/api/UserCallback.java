/*
 * Stores the user from a successful response on the app, and when a body is present, tags
 * Crashlytics reports with that user's email, nickname and uid. Validation errors are logged
 * together with their response, and unknown failures are sent to Crashlytics.
 */
package app.api;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.User;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class UserCallback implements RequestCallback.RequestCallbackContract<User> {
    public final App app;

    public UserCallback(App app) {
        this.app = app;
    }

    @Override public void onSuccessfulResponse(Response<User> response) {
        // setUser receives the body even when it is null; only the Crashlytics tagging below is
        // guarded.
        app.setUser(response.body());
        if (response.body() != null) {
            Crashlytics.setUserEmail(response.body().getEmail());
            Crashlytics.setUserName(response.body().getNickname());
            Crashlytics.setUserIdentifier(response.body().getUid());
        }
    }

    @Override public void onValidationErrorResponse(Response<User> response) {
        Logger2.logResponse(response);
    }

    @Override public void onNoConnection() {
    }

    @Override public void onUnknownFailure(Throwable t) {
        Crashlytics.logException(t);
    }
}
