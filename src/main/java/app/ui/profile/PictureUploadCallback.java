/*
 * Handles the reply to a profile picture upload started by ProfileFragment.upload. It keeps the
 * request body and image URI so a failed upload can be sent again unchanged. On success it hides
 * the progress indicator and reloads the profile. Both paths return early once the fragment has no
 * activity.
 */
package app.ui.profile;

import android.net.Uri;
import android.util.Log;

import app.redeem.BaseActivity;
import app.redeem.RedeemFragment;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PictureUploadCallback extends RedeemFragment.RequestCallbackHandler<Void> {

    public final ProfileFragment fragment;
    public final RequestBody imageBody;
    public final Uri imageUri;

    public PictureUploadCallback(ProfileFragment profileFragment, BaseActivity.RetryAction retryCallback, RequestBody body, Uri imageUri) {
        // Qualified super call: the fragment becomes the enclosing instance of the inner
        // RequestCallbackHandler, which receives the retry action.
        profileFragment.super(retryCallback);
        this.fragment = profileFragment;
        this.imageBody = body;
        this.imageUri = imageUri;
    }

    @Override
    public void onSuccessfulResponse(Response<Void> response) {

        if (fragment.getActivity() == null) {
            return;
        }

        // Progress is hidden first, then loadProfile shows it again for the new fetch, which
        // rebinds the user.
        fragment.hideActivityProgress();
        fragment.loadProfile();
    }

    @Override
    public void onValidationErrorResponse(Response<Void> response) {

        if (fragment.getActivity() == null) {
            return;
        }

        Log.e("cash", new StringBuilder("Failed :: ").append(response.message()).toString());

        // The retry calls upload with the stored body and URI, so the same image is sent again.
        BaseActivity.RetryAction retryAction = () -> fragment.upload(imageBody, imageUri);
        if (fragment.getBaseActivity() != null) {
            fragment.getBaseActivity().handleResponseError(response, retryAction);
        }
    }
}
