// Stand-in for io.codetail CircularReveal's SupportAnimator, which no registry serves. It wraps the
// platform's circular reveal animator (android.view.ViewAnimationUtils, API 21 and later).
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

public class SupportAnimator {

    public final View target;
    public final int centerX;
    public final int centerY;
    public final float startRadius;
    public final float endRadius;
    public final Animator animator;

    public SupportAnimator(View target, int centerX, int centerY, float startRadius, float endRadius) {
        this.target = target;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.animator = android.view.ViewAnimationUtils.createCircularReveal(target, centerX, centerY, startRadius, endRadius);
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }

    public void addListener(final AnimatorListener listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    /**
     * The same reveal run backwards, from the end radius to the start radius, with the same
     * duration. It is a new animator; listeners of this one are not carried over.
     */
    public SupportAnimator reverse() {
        SupportAnimator reversed = new SupportAnimator(target, centerX, centerY, endRadius, startRadius);
        reversed.setDuration(animator.getDuration());
        return reversed;
    }

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
