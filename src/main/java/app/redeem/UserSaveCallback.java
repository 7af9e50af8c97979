/*
 * Writes the user from a successful response into the shared App.instance and ignores every other
 * outcome. The RedeemFragment passed to the constructor is not stored.
 */
package app.redeem;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.User;

import retrofit2.Response;

/* Stores the user returned by the backend in the app */
public class UserSaveCallback implements RequestCallback.RequestCallbackContract<User> {

    public UserSaveCallback(RedeemFragment redeemFragment) {
        super();
    }

    @Override public void onSuccessfulResponse(Response<User> response) {
        // A null body is passed to setUser unchanged.
        App.instance.setUser(response.body());
    }

    @Override public void onValidationErrorResponse(Response<User> response) {
    }

    @Override public void onNoConnection() {
    }

    @Override public void onUnknownFailure(Throwable t) {
    }

}
