package ads.messages;

/**
 * Queues a send task for each message on the dispatcher.
 */
public class DeferringSourceListener implements Command {
  public final Dispatcher source;

  public DeferringSourceListener(Dispatcher source) {
    this.source = source;
  }

  @Override
  public void onMessage(final AdMessage m) {
    // handle only queues the task; the send happens when the dispatcher runs it.
    source.post(new DeferredSendTask(this, m));
  }
}
