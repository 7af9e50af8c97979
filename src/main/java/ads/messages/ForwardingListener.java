/*
 * Forwards each received AdMessage to the dispatcher, wrapped with this listener as a
 * DispatchEvent.
 */
package ads.messages;

public class ForwardingListener
  implements Command
{
  public final Dispatcher dispatcher;
  
  public ForwardingListener(Dispatcher d)
  {
    dispatcher = d;
  }
  
  @Override
  public void onMessage(AdMessage event)
  {
    this.dispatcher.post(new DispatchEvent(this, event));
  }
}
