/*
 * Bottom sheet that offers accept, decline and cancel for a challenge. setupDialog inflates the
 * layout, sets it as the dialog content and hooks ChallengeSheetCallback into the sheet's
 * BottomSheetBehavior, so dragging the sheet hidden dismisses the fragment. The accept and decline
 * handlers reach HomeFragment through the listener field, which they cast to
 * PendingChallengeAction. Every button ends by dismissing the sheet.
 */
package app.ui.home;

import android.support.design.widget.BottomSheetDialogFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ChallengeBottomSheetBinding;

import com.jalrabex.jalrabex.R;

public class ChallengeBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Built with this fragment when the instance is created, so it can dismiss the sheet when the
     * sheet is hidden.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new ChallengeSheetCallback(this);
    public ChallengeBottomSheetBinding binding;

    public interface ChallengeSheetListener {
    }

    /**
     * Must be set before a button is pressed; while null, accept and decline only dismiss the
     * sheet.
     */
    public ChallengeSheetListener listener;

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling closes the sheet, allowing state loss.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ChallengeBottomSheetBinding.inflate(inflater, container, false);
        // The fragment supplies no view of its own here; the visible content is the view that
        // setupDialog sets on the dialog.
        return null;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {

        super.setupDialog(dialog, style);

        // Replaces the binding made in onCreateView; the buttons wired below belong to this
        // inflation.
        binding = ChallengeBottomSheetBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.challenge_bottom_sheet_dialog, null, false));
        dialog.setContentView(binding.getRoot());
        // The root only has a parent after setContentView has placed it in the dialog's sheet
        // container, so this must follow the line above; that container's params carry the
        // behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }

        // handle button actions
        binding.acceptButton.setOnClickListener(view -> {

            if (listener != null) {
                // A listener of any other type throws ClassCastException here.
                PendingChallengeAction action = (PendingChallengeAction) listener;
                action.fragment.acceptChallenge(action.challengeId, action.user, action.coins);
            }
            dismiss();
        });

        binding.declineButton.setOnClickListener(view -> {

            if (listener != null) {
                PendingChallengeAction action = (PendingChallengeAction) listener;
                action.fragment.rejectChallenge(action.challengeId);
                // Decline reloads meta state and the challenge list right away, without waiting
                // for the reject request to finish.
                action.fragment.loadMetaState();
                HomeFragment.loadChallengesFor(action.fragment, false);
            }
            dismiss();
        });

        binding.cancelButton.setOnClickListener(view -> dismiss());
    }
}
