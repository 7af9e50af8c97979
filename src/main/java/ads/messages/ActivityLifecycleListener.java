package ads.messages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.core.ApiUtils;

/**
 * Activity lifecycle callbacks that keep the controller's session state in sync with the current
 * activity.
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  public final LaunchService controller;

  public ActivityLifecycleListener(LaunchService controller) {
    this.controller = controller;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Activities created before any resume still start the session; an already started session is
    // not started again.
    if (!LaunchService.getSession(controller).started) LaunchService.getSession(controller).start(true);
    ApiUtils.setCurrentActivity(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {
    // Pausing clears resumed and visible and sets paused, so only a later resume restores them.
    ApiUtils.foreground = false;
    LaunchService.getSession(controller).resumed = false;
    LaunchService.getSession(controller).visible = false;
    LaunchService.getSession(controller).paused = true;
    ApiUtils.getController().sessionManager.onPause();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    ApiUtils.foreground = true;
    ApiUtils.setCurrentActivity(activity);

    // A modal view that disallows resume, on an already resumed session, returns early so no
    // pending task, message or tracking runs.
    if (ApiUtils.isActive()
        && LaunchService.getSession(controller).resumed
        && ApiUtils.getActivity() instanceof ModalAdView
        && !((ModalAdView) ApiUtils.getActivity()).allowResume) {
      Logger2.debug.log("Ignoring onActivityResumed");
      return;
    }

    Logger2.debug.log("onActivityResumed() Activity Lifecycle Callback");
    // set current activity
    ApiUtils.setCurrentActivity(activity);

    // run the pending task, if any
    if (LaunchService.getPendingTask(controller) != null) {
      // The pending task runs once with its stored args and is then cleared, so a later resume
      // does not repeat it.
      LaunchService.getPendingTask(controller).prepare(LaunchService.getPendingTask(controller).args).run();
      LaunchService.setPendingTask(controller, null);
    }

    // reset flag
    LaunchService.setResumePending(controller, false);

    // set resumed flag
    LaunchService.getSession(controller).resumed = true;
    LaunchService.getSession(controller).visible = true;
    LaunchService.getSession(controller).paused = false;

    // start the session if updates are enabled and it has not started yet
    if (controller.updateEnabled && !LaunchService.getSession(controller).started) LaunchService.getSession(controller).start(true);

    // check for pending messages
    PendingMessageSender sender = LaunchService.getMessageSender(controller);
    // The pending message is sent once and cleared, so the next resume cannot send it again.
    if (sender.pending != null) {
      sender.send(sender.pending);
      sender.pending = null;
    }

    // start tracking unless the reporter's executor is still running
    if (ServiceHolder.reporter != null && ServiceHolder.reporter.executor != null && !ServiceHolder.reporter.executor.isShutdown()) return;
    // Reached only when there is no reporter, it has no executor, or its executor is shut down.
    ActivityTracker.track(activity, LaunchService.getLaunchConfig(ApiUtils.getController()));
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}
}
