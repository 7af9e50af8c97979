package app.core.ui.game;

import android.view.View;
import android.view.animation.Animation;

import com.jalrabex.ui.game.DiamondLevelScreen;

/**
 * Makes the level screen visible when its fade-in starts; showLevel hides it before the start.
 */
public class LevelAnimationListener implements Animation.AnimationListener {
    public final DiamondLevelScreen screen;

    public LevelAnimationListener(DiamondLevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        screen.binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
