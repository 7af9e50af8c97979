/*
 * Lets the user pick a coin bet with a slider that runs on a logarithmic scale from 0 up to the
 * coin balance. The user then submits that bet, or a free game, through ChallengeAmountListener.
 * pendingSubmit lets only one submit tap through until enableSubmit is called again.
 * updateVisibility and showAmount switch the text under the slider between a placeholder and the
 * formatted amount.
 */
package com.jalrabex.ui.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.databinding.ChallengeViewBinding;
import app.di.AppComponent;
import app.core2.AppServices;
import app.format.IntegerFormatter;
import app.ui.challenge.ChallengeSeekBarListener;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;

public class ChallengeView extends FrameLayout {

    public ChallengeViewBinding binding;
    public boolean pendingSubmit; // guards against submitting twice

	public IntegerFormatter formatter;

	public ChallengeAmountListener listener;
	public SeekBar.OnSeekBarChangeListener seekListener = new ChallengeSeekBarListener(this);

	public ChallengeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (isInEditMode()) {
			LayoutInflater.from(getContext()).inflate(R.layout.challenge_view, this);
			return;
		}

		binding = ChallengeViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
		binding.imageView.setOnClickListener(view -> {
			if (listener != null) {
				listener.onCancel();
			}
		});

		binding.secondFrame.setOnClickListener(view -> {
			// Clearing the flag makes further taps do nothing. ChallengeActivity calls
			// enableSubmit again after a failed create.
			if (listener != null && pendingSubmit) {
				pendingSubmit = false;
				final int progress = getProgressValue();
				if (progress == 0) {
					//bet of 0 is always free
					listener.onAmountSelected(0);
				} else {
					listener.onAmountSelected(progress);
				}
			}
		});

        // This frame always submits a free bet of 0, whatever the slider shows.
        binding.firstFrame.setOnClickListener(view -> {
            if (listener != null && pendingSubmit) {
                listener.onAmountSelected(0);
                pendingSubmit = false;
            }
        });

		((AppComponent) AppServices.component).challengeViewMembersInjector.injectMembers(this);

		// logarithmic scale, so that large coin amounts stay reachable on the slider
		binding.seekBar.setMax(1000);
		// Places the slider at the bet of 5: progress = 1000·ln 5 / ln(coins). With 1000 coins
		// that is about 232.
		binding.seekBar.setProgress((int) (Math.log(5) / Math.log(Math.exp(1)) / getScaleFactor()));

		updateVisibility();
		binding.seekBar.setOnSeekBarChangeListener(seekListener);

		enableSubmit();
	}

	public static void refreshVisibility(ChallengeView view) {
		view.updateVisibility();
	}

	public static ChallengeViewBinding getBinding(ChallengeView view) {
		return view.binding;
	}

	/**
	 * Math.log(x)/Math.log(e) is simply ln x. The factor is ln(coins)/1000, so progress 1000 maps
	 * back to the full balance.
	 */
	public final double getScaleFactor() {
		return Math.log(App.instance.getCoinAmount()) / Math.log(Math.exp(1)) / 1000f;
	}

	/**
	 * Example with 1000 coins: progress 700 gives e^4.84 ≈ 126, the rounding step is 10, and the
	 * result is 130. Progress 232 gives 5, and progress 1000 gives 1000 with step 100.
	 */
	private int getProgressValue() {
		// invert the logarithmic scale of the slider to get the bet
		double bet = Math.round(Math.exp(getScaleFactor() * binding.seekBar.getProgress()));

		//round the bet to get a "cleaner" value
		double roundingFactor = Math.max(5, Math.pow(10, Math.floor(Math.log10(bet)) - 1));
		bet = Math.round(bet / roundingFactor) * roundingFactor;

		// The bet is capped at the balance. Anything below 5 becomes 0, which means a free game.
		bet = Math.min(bet, App.instance.getCoinAmount());
		bet = (bet < 5) ? 0 : bet;
		return (int) bet;
	}

	public final void updateVisibility() {
		if (getProgressValue() < 5) {
            binding.secondText.setVisibility(INVISIBLE);
            binding.textView.setVisibility(VISIBLE);
		} else {
			showAmount();
		}
	}

	public void setOnClickListeners(ChallengeAmountListener listener) {
		this.listener = listener;
	}

	public void showAmount() {
        binding.secondText.setVisibility(VISIBLE);
        binding.textView.setVisibility(INVISIBLE);
		int progress = getProgressValue();
		if (progress == 0) {
			// When called directly with the slider at 0, it shows 5, the amount used for a free
			// challenge.
			progress = 5;
		}
        binding.secondText.setText(formatter.format(progress));
	}

	public void enableSubmit() {
		pendingSubmit = true;
	}

	public interface ChallengeAmountListener {
		void onCancel();

		void onAmountSelected(int bet);
	}
}
