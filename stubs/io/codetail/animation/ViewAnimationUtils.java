// Stand-in for io.codetail CircularReveal's ViewAnimationUtils, which no registry serves.
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    /**
     * A circular reveal (or hide, when the end radius is the smaller) of the view around the
     * given centre, in the view's own coordinates.
     */
    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
