/*
 * Builds a WebServices.post message carrying the launch URL, a JSON content type and the service's
 * serialized launch data, logs that data and the launch file path, then passes the message and
 * service to a new RequestSender.
 */
package ads.messages;

import ads.core.ApiUtils;
import org.json.JSONObject;

public class LaunchPostTask
  implements Runnable
{
  public final LaunchService service;
  
  public LaunchPostTask(LaunchService s)
  {
    service = s;
  }
  
  @Override
  public void run()
  {
    JSONObject params = new JSONObject();
    ApiUtils.put(params, "url", LaunchService.launchUrl);
    ApiUtils.put(params, "content_type", "application/json");
    // The launch data goes in as a JSON string, not a nested object.
    ApiUtils.put(params, "content", service.launchData.toJson(service.launchData).toString());
    Logger2.debug.log("Launch: " + service.launchData.toJson(service.launchData).toString());
    Logger2.info.append("Saving Launch to ");
    Logger2.info.append(LaunchService.getLaunchFile(service).path);
    Logger2.info.log("026ae9c9824b3e483fa6c71fa88f57ae27816141");
    new RequestSender(new AdMessage("WebServices.post", 0, params), service);
  }
}
