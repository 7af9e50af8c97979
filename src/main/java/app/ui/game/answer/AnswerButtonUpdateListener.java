package app.ui.game.answer;

import android.animation.ValueAnimator;

import com.jalrabex.ui.game.custom.AnswerButton;

/**
 * Update listener for an animator that produces Integer values; any other value type makes the
 * cast below throw ClassCastException.
 */
public class AnswerButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	public final AnswerButton button;

	public AnswerButtonUpdateListener(AnswerButton button) {

		this.button = button;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {

		// toggle the correct state once the animated value reaches 1
		int value = (Integer) animation.getAnimatedValue();
		if(value == 1) {

			// This toggles rather than sets, so every frame that yields exactly 1 flips the state
			// again.
			AnswerButton.setCorrect(button, !AnswerButton.isCorrect(button));
			// trigger the drawable state update to display the correct drawable
			button.refreshDrawableState();
		}
	}
}
