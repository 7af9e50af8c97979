/*
 * Booster offer dialog. newInstance puts the SKU and the video-tries flag into the arguments, and
 * onCreateView reads them back. It builds BoosterViews, wires three click listeners and shows or
 * hides the purchase and video sections. listener is read through getListener by the two external
 * click listener classes, which cast it to DelayedMainActivityAction.
 */
package ui.dialog.starter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ui.dialog.booster.views.BoosterViews;

import com.jalrabex.jalrabex.R;
import com.jalrabex.utils.iap.SkuDetails;

public class BoosterDialog extends DialogFragment {

    public BoosterViews binding;
    public boolean hasVideoTries;
    public BoosterListener listener;
    public SkuDetails sku;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null &&
                getDialog().getWindow() != null &&
                getDialog().getWindow().getAttributes() != null) {
            // Set here because the dialog's window exists by this point; this gives the dialog a
            // slide-up enter and exit animation.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.SlideUpDialogAnimation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quiz_booster, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Must run before the dialog's content is set, which happens after onCreateView
            // returns.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_new_dialog);
        }

        // Arguments exist only when the dialog is built through newInstance. A dialog made with
        // the plain constructor throws NullPointerException here.
        sku = (SkuDetails) getArguments().getSerializable("sku");
        hasVideoTries = getArguments().getBoolean("hasVideoTriesAvailable");

        binding = new BoosterViews(view);
        // Tapping the quiz booster area starts the monthly VIP purchase through
        // BuyBoosterClickListener. Tapping the video area asks for a video through
        // CloseClickListener.
        binding.quizBoosterContainer.setOnClickListener(videoClickListener);
        binding.videoContainer.setOnClickListener(buyClickListener);
        binding.closeButton.setOnClickListener(closeClickListener);

        // Without a SKU, the purchase option is hidden.
        if (sku != null) {
            binding.purchaseDescription.setText(getString(R.string.dialog_quiz_booster_purchase));
            binding.quizBoosterContainer.setVisibility(View.VISIBLE);
        } else {
            binding.quizBoosterContainer.setVisibility(View.GONE);
        }

        // With no video tries left, the video option is hidden and the description changes to the
        // no-more-tries text.
        if (hasVideoTries) {
            binding.videoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.videoContainer.setVisibility(View.GONE);
            binding.descriptionText.setText(R.string.dialog_quiz_booster_description_no_more_tries);
        }

        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the dialog through a transaction; an IllegalStateException on commit is ignored
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
        }
    }

    public static BoosterDialog newInstance(SkuDetails sku, boolean hasVideoTriesAvailable) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku", sku);
        bundle.putBoolean("hasVideoTriesAvailable", hasVideoTriesAvailable);
        BoosterDialog dialog = new BoosterDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * These fields are initialised when the fragment is constructed, so they already exist when
     * onCreateView attaches them.
     */
    public View.OnClickListener closeClickListener = v -> dismiss();

    public View.OnClickListener buyClickListener = new CloseClickListener(this);

    public View.OnClickListener videoClickListener = new BuyBoosterClickListener(this);
    public static BoosterListener getListener(BoosterDialog dlg) {
        return dlg.listener;
    }
    /**
     * Declares no methods. Whatever object is stored in listener must be a
     * DelayedMainActivityAction, or the click listeners' casts fail.
     */
    public interface BoosterListener {
    }

}
