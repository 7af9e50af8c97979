package ads.messages;

/**
 * Listens for messages and queues the work on a dispatcher.
 */
public class DeferringListener implements Command {
  public final Dispatcher source;

  public DeferringListener(Dispatcher source) {
    this.source = source;
  }

  @Override
  public void onMessage(final AdMessage m) {
    // handle only queues; sending and pending work happen when the dispatcher runs the task.
    source.post(new DeferredMessageTask(this, m));
  }
}
