package app.quiz.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the slide-in of the answers: the layout is made visible when the animation starts and the
 * screen is told once the answers are in place.
 */
public class SlideInListener extends AnimatorListenerAdapter {
    public final BaseGameFragment screen;

    public SlideInListener(BaseGameFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        screen.binding.layoutAnswerCards.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        screen.onAnswersShown();
    }
}
