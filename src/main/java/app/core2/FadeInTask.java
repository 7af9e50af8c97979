/*
 * A Runnable that, when enabled is false, makes the game screen's tap prompt visible and fades it
 * in from transparent to opaque over 900 ms. The cast in run requires every instance to be a
 * FadeInTarget, whose gameActivity supplies the binding.
 */
package app.core2;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.quiz.game.FadeInTarget;

import com.jalrabex.ui.game.GameActivity;

public abstract class FadeInTask implements Runnable {

    public boolean enabled;

    @Override
    public void run() {

        if (!enabled) {
            FadeInTarget target = (FadeInTarget) this;
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(900);
            GameActivity.getBinding(target.gameActivity).alertTapText.setVisibility(android.view.View.VISIBLE);
            GameActivity.getBinding(target.gameActivity).alertTapText.startAnimation(anim);
        }

    }

}
