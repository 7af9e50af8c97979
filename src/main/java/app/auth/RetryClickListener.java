package app.auth;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
  public final SplashFragment fragment;

  public RetryClickListener(SplashFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The email button: the host (SplashActivity) opens the email login in place of the splash. Does
   * nothing without a listener.
   */
  @Override public void onClick(View v) {
    if (fragment.listener != null) {
      fragment.listener.onRetryCheck();
    }
  }
}
