package app.ui.challenge;

import app.dispatch.l;

import com.jalrabex.ui.challenge.ChallengeSplashAnimationView;

/**
 * Both callbacks count toward one total. The animation starts only when offset reaches exactly 2,
 * so it runs once, and later calls do nothing.
 */
public class SplashAnimationCallback implements l {
  public final ChallengeSplashAnimationView view;

  public SplashAnimationCallback(ChallengeSplashAnimationView view) {
    this.view = view;
  }

  @Override public void onSuccess() {
    view.offset++;
    if (view.offset == 2) {
      view.animateIn(ChallengeSplashAnimationView.getBinding(view).splashContainer, 1200);
    }
  }

  @Override public void a() {
    view.offset++;
    if (view.offset == 2) {
      view.animateIn(ChallengeSplashAnimationView.getBinding(view).splashContainer, 1200);
    }
  }
}
