/*
 * Picasso callback for the redeem item image. On success and on failure alike it resumes the
 * activity enter transition that RedeemFragment.onCreateView postponed, so a failed load still
 * lets the screen appear.
 */
package app.ui.redeem;

import android.support.v4.app.ActivityCompat;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {

    public final RedeemFragment fragment;

    public ImageLoadCallback(RedeemFragment redeemFragment) {
        fragment = redeemFragment;
    }

    @Override
    public void onError() {
        if (fragment.getActivity() != null) {
            ActivityCompat.startPostponedEnterTransition(fragment.getActivity());
        }
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() != null) {
            ActivityCompat.startPostponedEnterTransition(fragment.getActivity());
        }
    }
}
