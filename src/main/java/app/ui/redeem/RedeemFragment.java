/*
 * Detail screen for one redeem option, passed in the arguments under "item". It shows the item's
 * title, coin price and image, and a button whose confirmation dialog starts
 * RedeemPresenterImpl.redeem. The enter transition is postponed while the image loads and resumed
 * by ImageLoadCallback. RedeemCallback drives the rest of the flow through showProgress,
 * retryOnError, showNoInternetDialog and the static dialog handlers.
 */
package app.ui.redeem;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import a.c.g.a.CommonHelpers;

import app.core2.AppServices;
import app.databinding.FragmentRedeemDetailBinding;
import app.di.AppComponent;
import app.format.IntegerFormatter;
import app.redeem.BaseActivity;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.RedeemOptionItem;
import com.jalrabex.model.RedeemResponse;
import com.jalrabex.ui.profile.ProfileActivity;

import retrofit2.Response;

public class RedeemFragment extends app.redeem.RedeemFragment implements RedeemView {

    public FragmentRedeemDetailBinding binding;
    public RedeemPresenter presenter;
    public IntegerFormatter formatter;
    public ApiRequests api;
    /**
     * Set from the arguments in onCreateView and null when they or the parcelable are missing.
     * RedeemCallback reads it to pick the success message.
     */
    public RedeemOptionItem item;
    /**
     * The request waits for confirmation: only the positive button calls redeem, with item as it
     * stands at click time; cancel just dismisses.
     */
    public View.OnClickListener redeemClickListener = view -> {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.dialog_redeem_confirm_title);
        dialogBuilder.setMessage(R.string.dialog_redeem_confirm_message);
        dialogBuilder.setPositiveButton(R.string.dialog_redeem_confirm, (dialog, i) -> {
            ((RedeemPresenterImpl) presenter).redeem(item);
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton(R.string.dialog_redeem_cancel, (dialog, i) -> dialog.dismiss());
        dialogBuilder.create().show();
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppComponent) AppServices.component).uiRedeemFragmentMembersInjector.injectMembers(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The transition stays postponed until ImageLoadCallback resumes it after the image load
        // ends.
        ActivityCompat.postponeEnterTransition(getActivity());

        // The presenter is rebuilt on each view creation with the injected api and this fragment
        // as its view.
        presenter = new RedeemPresenterImpl(this, api);

        binding = FragmentRedeemDetailBinding.inflate(getActivity().getLayoutInflater(), container, false);

        binding.button.setOnClickListener(redeemClickListener);

        // The action bar shadow is removed only when CommonHelpers.isLollipopOrLater() holds and an action bar exists.
        if (CommonHelpers.isLollipopOrLater() && getActivity() != null && getActivity().getActionBar() != null) {
            getActivity().getActionBar().setElevation(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            binding.getRoot().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // its possible that the layout is not complete in which case
                    // we will not have the height yet and hence we
                    //  check for that first.
                    if ((bottom - top) > 0) {
                        // since we have the height we no longer need
                        //  the onLayoutChange listener
                        binding.getRoot().removeOnLayoutChangeListener(this);

                        TextView textView = binding.tvTitle;

                        // place the title text near the bottom left of the layout
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textView.getWidth(), textView.getHeight());
                        // Because top + (bottom - top) equals bottom, the top margin is bottom -
                        // getDP(64) and the left margin is left + getDP(12). For example, left 0,
                        // bottom 800 and getDP(64) = 128 give a top margin of 672.
                        layoutParams.setMargins(left + App.instance.getDP(12), top + (bottom - top) - App.instance.getDP(64), 0,
                                0);

                        // apply the layout parameters
                        textView.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        final Bundle arguments = getArguments();

        if (arguments != null) {

            item = arguments.getParcelable("item");
            if (item != null) {

                if (item.isPaypal()) {
                    binding.secondImage.setVisibility(View.VISIBLE);
                } else {
                    binding.secondImage.setVisibility(View.GONE);
                }

                binding.tvTitle.setText(item.getInfo());
                binding.description.setVisibility(View.GONE);
                binding.tvCoinAmount.setText(formatter.format(item.getCoinAmount()));

                AppServices.getPicasso(getActivity()).load(item.getImageUrl())
                        .into(binding.firstImage, new ImageLoadCallback(this));
            }
        }

        return binding.getRoot();
    }

    /**
     * Used for the 402 dialog; it does the same as dismissDialog, which the success dialog uses.
     */
    public static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Handler for the 460 dialog: it dismisses the dialog, then starts ProfileActivity from the
     * current activity.
     */
    public void openProfile(DialogInterface dialog, int which) {
        dialog.dismiss();
        startActivity(ProfileActivity.newIntent(getActivity()), null);
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ends the loading state that RedeemPresenterImpl.redeem set: the content root becomes visible
     * and the spinner is hidden. Skipped once the fragment is detached.
     */
    public void showProgress() {

        if (getActivity() == null) {
            return;
        }

        binding.vgRoot.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The response may be null; both it and the retry go to the base fragment's showResponseError,
     * but only while attached.
     */
    public void retryOnError(final Response<RedeemResponse> response, final BaseActivity.RetryAction action) {

        if (getActivity() == null) {
            return;
        }

        showResponseError(response, action);
    }

    @Override
    public void showNoInternetDialog(final BaseActivity.RetryAction action) {
        if (getBaseActivity() != null) {
            getBaseActivity().showNoInternetDialog(action);
        }
    }

    /**
     * Fades the content root in through CommonHelpers.fadeIn.
     */
    public static void fadeInView(RedeemFragment fragment) {
        CommonHelpers.fadeIn(fragment.binding.vgRoot, 500, 0);
    }
}
