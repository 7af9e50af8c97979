package app.auth;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
  public final SplashFragment fragment;

  public RetryClickListener(SplashFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A retry restarts from the app-version check and does nothing without a listener.
   */
  @Override public void onClick(View v) {
    if (SplashFragment.getListener(fragment) != null) {
      SplashFragment.getListener(fragment).checkAppVersion();
    }
  }
}
