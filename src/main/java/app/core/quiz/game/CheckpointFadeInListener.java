/*
 * Listens to the checkpoint's fade-in on the game screen and reaches the view through
 * GameActivity.getBinding. Only the start callback does anything.
 */
package app.core.quiz.game;

import android.view.View;
import android.view.animation.Animation;

import com.jalrabex.ui.game.GameActivity;

/**
 * Makes the checkpoint visible when its fade-in starts.
 */
public class CheckpointFadeInListener implements Animation.AnimationListener {
    public final GameActivity gameActivity;

    public CheckpointFadeInListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // This happens at the start rather than the end, so the view is already shown while the
        // fade plays.
        GameActivity.getBinding(gameActivity).checkpoint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
