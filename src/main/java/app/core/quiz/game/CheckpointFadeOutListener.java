/*
 * Listens to the checkpoint's fade-out on the game screen and reaches the view through
 * GameActivity.getBinding. Only the end callback does anything.
 */
package app.core.quiz.game;

import android.view.View;
import android.view.animation.Animation;

import com.jalrabex.ui.game.GameActivity;

/**
 * Removes the checkpoint from the layout (GONE) when its fade-out ends.
 */
public class CheckpointFadeOutListener implements Animation.AnimationListener {
    public final GameActivity gameActivity;

    public CheckpointFadeOutListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Waiting for the end lets the whole fade play, and GONE, unlike INVISIBLE, also frees the
        // space the checkpoint took.
        GameActivity.getBinding(gameActivity).checkpoint.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
