package ui.dialog;

import android.view.View;

import io.codetail.animation.SupportAnimator;

/**
 * Makes a view visible again when the animation is cancelled; the other callbacks do nothing.
 */
public final class ViewShowListener implements SupportAnimator.AnimatorListener {
    public final View view;

    public ViewShowListener(View view) {
        this.view = view;
    }

    @Override public void onAnimationStart() {
    }

    @Override public void onAnimationCancel() {
        // Only shows the view; nothing in this listener hides it again.
        view.setVisibility(View.VISIBLE);
    }

    @Override public void onAnimationEnd() {
    }

    @Override public void onAnimationRepeat() {
    }
}
