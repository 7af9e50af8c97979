/*
 * Seek bar listener for ChallengeView. Every progress change refreshes the view's visibility. When
 * the thumb is released, the first frame pulsates at progress 0 and the second frame pulsates
 * otherwise.
 */
package app.ui.challenge;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.challenge.ChallengeView;

public class ChallengeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final ChallengeView view;

  public ChallengeSeekBarListener(ChallengeView view) {

    this.view = view;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Runs for user and programmatic progress changes alike.
    ChallengeView.refreshVisibility(view);
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    // Progress 0 picks the first frame. Any other value picks the second.
    if (seekBar.getProgress() == 0) {
      View top = ChallengeView.getBinding(view).firstFrame;
      top.startAnimation(AnimationUtils.loadAnimation(top.getContext(), R.anim.pulsate_button));
    } else {
      View bottom = ChallengeView.getBinding(view).secondFrame;
      bottom.startAnimation(AnimationUtils.loadAnimation(bottom.getContext(), R.anim.pulsate_button));
    }
  }
}
