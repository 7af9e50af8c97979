/*
 * Passes a successful friends response body to App.setFriends. It logs validation errors and
 * unknown failures under App.TAG and does nothing when there is no connection.
 */
package app.api;

import app.core2.Logger2;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.model.FriendsResponse;

import retrofit2.Response;

public class FriendsCallback implements RequestCallback.RequestCallbackContract<FriendsResponse> {
    public final App app;

    public FriendsCallback(App app) {
        this.app = app;
    }

    @Override public void onSuccessfulResponse(Response<FriendsResponse> response) {
        // The whole body object goes to setFriends, and a null body is passed on unchanged.
        app.setFriends(response.body());
    }

    @Override public void onValidationErrorResponse(Response<FriendsResponse> response) {
        Logger2.logErrorWithResponse(App.TAG, "could not load the friends", response);
    }

    @Override public void onNoConnection() {
    }

    @Override public void onUnknownFailure(Throwable t) {
        Logger2.logErrorWithThrowable(App.TAG, "could not load the friends", t);
    }
}
