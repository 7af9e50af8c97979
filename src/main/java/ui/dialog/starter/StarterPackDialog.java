/*
 * Limited-time starter pack dialog. newInstance stores three strings in the arguments, and
 * onCreateView places them in the layout, wires the purchase and close taps, and starts a
 * countdown shown through DialogCountdownTimer. Dismissing the dialog stops the countdown. A
 * purchase tap dismisses the dialog first and then calls listener.onConfirm when a listener is
 * set.
 */
package ui.dialog.starter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.databinding.DiamondsStarterPackageDialogBinding;

import com.jalrabex.jalrabex.R;

public class StarterPackDialog extends DialogFragment {

    public DiamondsStarterPackageDialogBinding binding;
    public CountDownTimer countDownTimer;

    /**
     * Static accessor that lets DialogCountdownTimer reach the binding.
     */
    public static DiamondsStarterPackageDialogBinding getBinding(StarterPackDialog dialog) {
        return dialog.binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null &&
                getDialog().getWindow() != null &&
                getDialog().getWindow().getAttributes() != null) {
            getDialog().getWindow().getAttributes().windowAnimations = R.style.SlideUpDialogAnimation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment adds the returned root itself.
        binding = DiamondsStarterPackageDialogBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_btn_transparent);
        }

        // Stored with putSerializable but read back with getString; this works because the values
        // are Strings.
        String purchasePrice = getArguments().getString("price");
        String purchaseDescription = getArguments().getString("description");
        String purchaseOldPrice = getArguments().getString("insteadOfPrice");

        // The price goes into tvTimer, the description into tvInsteadOfPrice, and the old price,
        // formatted into a resource string, into tvDealPrice.
        binding.tvTimer.setText(purchasePrice);
        binding.tvInsteadOfPrice.setText(purchaseDescription);
        binding.tvDealPrice.setText(String.format(getString(R.string.dialog_starter_paket_bonus_old_amount_title), purchaseOldPrice));

        binding.tvPacketBonusAmount.setOnClickListener(purchaseClickListener);
        binding.vgClose.setOnClickListener(closeClickListener);

        // 150000 ms is a two-and-a-half-minute countdown that updates every 1000 ms. start returns
        // the same timer, which is kept so it can be cancelled.
        countDownTimer = new DialogCountdownTimer(this, 150000, 1000).start();

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling stops later ticks from writing into the binding after the dialog is gone.
        countDownTimer.cancel();
        super.onDismiss(dialog);

    }


    public OnPurchaseListener listener;

    /**
     * The parameters are ordered price, old price, description, which differs from the order in
     * which the values are stored.
     */
    public static StarterPackDialog newInstance(String purchasePrice, String purchaseOldPrice, String purchaseDescription) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("price", purchasePrice);
        bundle.putSerializable("description", purchaseDescription);
        bundle.putSerializable("insteadOfPrice", purchaseOldPrice);
        StarterPackDialog dialog = new StarterPackDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Dismisses first. With no listener set, the tap only closes the dialog.
     */
    public View.OnClickListener purchaseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null)
                listener.onConfirm();
        }
    };

    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Implemented by the caller and set on listener to receive a confirmed purchase tap.
     */
    public interface OnPurchaseListener {
        void onConfirm();
    }

}
