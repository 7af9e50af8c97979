/*
 * Of the transition callbacks, only the end one acts: it calls ChallengeFragment.triggerScroll
 * with the stored fragment.
 */
package app.ui.challenge;

import android.transition.Transition;

/**
 * Once the shared element enter transition has ended, the challenge content is revealed.
 */
public class EnterTransitionListener implements Transition.TransitionListener {
  public final ChallengeFragment fragment;

  public EnterTransitionListener(ChallengeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTransitionStart(Transition transition) {
  }

  @Override public void onTransitionEnd(Transition transition) {
    ChallengeFragment.triggerScroll(fragment);
  }

  /**
   * A cancelled transition does not reach triggerScroll, so the content is not revealed by this
   * listener.
   */
  @Override public void onTransitionCancel(Transition transition) {
  }

  @Override public void onTransitionPause(Transition transition) {
  }

  @Override public void onTransitionResume(Transition transition) {
  }
}
