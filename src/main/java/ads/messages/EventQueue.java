/*
 * Buffers JSON events in one shared synchronized list and logs them through ADCNative on flush.
 * Callers enqueue, test hasPending, then flush. Flush does nothing while LaunchService.appId is
 * empty, so events wait for it.
 */
package ads.messages;

import com.adcolony.sdk.ADCNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds events until they can be logged through ADCNative.
 */

public class EventQueue {
  public static final List<JSONObject> queue = Collections.synchronizedList(new ArrayList<JSONObject>());

  public static void enqueue(JSONObject message) {
    synchronized (queue) {
      // At 200 held events, new ones are dropped and older ones are kept.
      if (200 > queue.size()) queue.add(message);  // cap the queue size
    }
  }

  public static boolean hasPending() {
    synchronized (queue) {
      return queue.size() != 0;
    }
  }

  public static void flush() {
    if (LaunchService.appId.equals("")) return;

    synchronized (queue) {
      for (JSONObject event : queue) ADCNative.EventTracker__logEvent(event);
      queue.clear();
    }
  }
}
