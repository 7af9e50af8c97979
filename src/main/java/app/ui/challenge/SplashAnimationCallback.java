/*
 * Picasso callback that counts finished image loads in the view's offset field. The second
 * completion, success or error alike, starts animateIn on the root over 1200 ms.
 */
package app.ui.challenge;

import com.squareup.picasso.Callback;

import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;

public class SplashAnimationCallback implements Callback {
  public final ChallengeSplashAnimationView view;

  public SplashAnimationCallback(ChallengeSplashAnimationView view) {
    this.view = view;
  }

  @Override public void onSuccess() {
    view.offset++;
    // The test is equality, so the animation starts once at the second completion and not again on
    // a third.
    if (view.offset == 2) {
      view.animateIn(ChallengeSplashAnimationView.getBinding(view).vgRoot, 1200);
    }
  }

  @Override public void onError() {
    view.offset++;
    // A failed load counts the same as a success, so one broken image does not hold back the
    // animation.
    if (view.offset == 2) {
      view.animateIn(ChallengeSplashAnimationView.getBinding(view).vgRoot, 1200);
    }
  }
}
