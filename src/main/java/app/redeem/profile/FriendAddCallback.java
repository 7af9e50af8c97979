/*
 * Handles the outcome of a friend-add request made from a ProfileImageLayout. Every outcome hides
 * the progress bar. Success also hides the add button and records the friend's uid in the app. No
 * connection, validation errors and unknown failures restore the button and hand the host activity
 * a retry action that calls ProfileImageLayout.sendFriendRequest again. Dialogs are skipped when
 * the layout has no BaseActivity.
 */
package app.redeem.profile;

import android.view.View;
import android.widget.Toast;

import com.jalrabex.App;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.profileimagelayout.ProfileImageLayout;
import com.jalrabex.model.FriendsCreateResponse;
import com.crashlytics.android.Crashlytics;

import retrofit2.Response;

public class FriendAddCallback implements RequestCallback.RequestCallbackContract<FriendsCreateResponse> {

    public final ProfileImageLayout layout;


    public FriendAddCallback(final ProfileImageLayout layout) {
        this.layout = layout;
    }


    @Override public void onNoConnection() {
        ProfileImageLayout.getBinding(layout).progressBar.setVisibility(View.GONE);
        ProfileImageLayout.getBinding(layout).addFriendButton.setVisibility(View.VISIBLE);

        if (ProfileImageLayout.getBaseActivity(layout) != null) {
            // The retry lambda re-sends the same request for the same layout.
            ProfileImageLayout.getBaseActivity(layout).showNoInternetDialog(() -> ProfileImageLayout.sendFriendRequest(layout));
        }
    }


    @Override public void onSuccessfulResponse(final Response<FriendsCreateResponse> response) {
        Toast.makeText(layout.getContext(), R.string.friends_search_add_success, Toast.LENGTH_SHORT).show();
        // Recorded locally so the app knows this uid is now a friend without refetching.
        App.instance.addFriend(ProfileImageLayout.getUser(layout).getUid());
        ProfileImageLayout.getBinding(layout).progressBar.setVisibility(View.GONE);
        ProfileImageLayout.getBinding(layout).addFriendButton.setVisibility(View.GONE);
    }


    /**
     * The throwable is logged to Crashlytics before the generic retry error is shown.
     */
    @Override public void onUnknownFailure(final Throwable t) {
        Crashlytics.logException(t);
        ProfileImageLayout.getBinding(layout).progressBar.setVisibility(View.GONE);
        ProfileImageLayout.getBinding(layout).addFriendButton.setVisibility(View.VISIBLE);
        if (ProfileImageLayout.getBaseActivity(layout) != null) {
            ProfileImageLayout.getBaseActivity(layout).showRetryError(() -> ProfileImageLayout.sendFriendRequest(layout));
        }
    }


    @Override public void onValidationErrorResponse(final Response<FriendsCreateResponse> response) {
        ProfileImageLayout.getBinding(layout).progressBar.setVisibility(View.GONE);
        ProfileImageLayout.getBinding(layout).addFriendButton.setVisibility(View.VISIBLE);
        if (ProfileImageLayout.getBaseActivity(layout) != null) {
            ProfileImageLayout.getBaseActivity(layout).handleResponseError(response, () -> ProfileImageLayout.sendFriendRequest(layout));
        }
    }
}
