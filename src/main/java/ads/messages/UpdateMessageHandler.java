/*
 * Handles an update message by building AdColony.on_update messages for app and SDK updates. It
 * then hands the payload's session id to the reporter and flushes any queued events.
 */
package ads.messages;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.ApiUtils;
import app.helpers.AppHelpers;

public class UpdateMessageHandler implements Command {
  public final LaunchService controller;

  public UpdateMessageHandler(LaunchService controller) {
    this.controller = controller;
  }

  @Override
  public void onMessage(AdMessage m) {
    // build the update message with the app bundle info
    LaunchService.setAppUpdatePending(controller, true);
    if (LaunchService.isAppUpdatePending(controller)) {
      JSONObject message = new JSONObject();
      JSONObject bundleInfo = new JSONObject();
      // The bundle info holds only app_version and is nested under app_bundle_info in the outgoing
      // message.
      ApiUtils.putString(bundleInfo, "app_version", StringUtils.getAppVersion());
      ApiUtils.putObject(message, "app_bundle_info", bundleInfo);
      try {
        message.put("m_target", 1);
      } catch (JSONException e) {
        AppHelpers.reportJsonError(Logger2.error, "JSON Error in ADCMessage constructor: ", e);
      }
      if (message == null) {
        message = new JSONObject();
      }
      // The message is passed as both target and source, with m_type set to AdColony.on_update.
      AppHelpers.applyJsonSettings(message, "m_type", "AdColony.on_update", message);
      // Clearing the SDK flag here means the SDK block below is skipped whenever this app-update
      // block has run.
      LaunchService.setSdkUpdatePending(controller, false);
    }

    if (LaunchService.isSdkUpdatePending(controller)) {
      JSONObject message = null;
      try {
        message = new JSONObject();
        message.put("m_target", 1);
      } catch (JSONException e) {
        AppHelpers.reportJsonError(Logger2.error, "JSON Error in ADCMessage constructor: ", e);
      }
      if (message == null) {
        message = new JSONObject();
      }
      AppHelpers.applyJsonSettings(message, "m_type", "AdColony.on_update", message);
    }

    // update session ID in the reporter
    if (ServiceHolder.reporter != null) {
      // The id comes from the incoming message's payload under app_session_id, so the reporter
      // follows the session named by this update.
      String session_id = ApiUtils.getString(m.payload, "app_session_id");
      ServiceHolder.reporter.setSessionId(session_id);
    }

    // flush queued events
    if (EventQueue.hasPending()) EventQueue.flush();
  }
}
