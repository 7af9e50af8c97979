/*
 * Runnable that finds the operation whose id is in the message payload and notifies its listener
 * through onLeftApp.
 */
package ads.messages;

import ads.core.ApiUtils;

public class ListenerTask2
  implements Runnable
{
  public final ServiceHub manager;
  public final AdMessage event;
  
  public ListenerTask2(ServiceHub m, AdMessage e)
  {
    manager = m;
    event = e;
  }
  
  @Override
  public void run()
  {
    Operation operation = manager.controller.operations.get(ApiUtils.getString(event.payload, "id"));
    // Unknown ids, operations without a listener and operations that are not ResultOperations are
    // skipped without notice.
    if ((operation != null) && (operation.getListener() != null) && ((operation instanceof ResultOperation))) {
      ((EventListener)operation.getListener()).onLeftApp((ResultOperation)operation);
    }
  }
}
