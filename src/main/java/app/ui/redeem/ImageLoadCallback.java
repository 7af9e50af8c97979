package app.ui.redeem;

import a.c.f.a.b_2;

import app.dispatch.l;

/**
 * Image load listener for the redeem screen. Both outcomes run the same step, and it is skipped
 * once the fragment has left its activity.
 */
public class ImageLoadCallback implements l {

    public final RedeemFragment fragment;

    public ImageLoadCallback(RedeemFragment redeemFragment) {
        fragment = redeemFragment;
    }

    @Override
    public void a() {
        if (fragment.getActivity() != null) {
            b_2.f(fragment.getActivity());
        }
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() != null) {
            b_2.f(fragment.getActivity());
        }
    }
}
