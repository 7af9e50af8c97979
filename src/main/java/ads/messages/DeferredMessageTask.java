/*
 * Posted by DeferringListener; when run, it sends the stored message through the owner's
 * dispatcher, then runs that dispatcher's pending work.
 */
package ads.messages;

public class DeferredMessageTask implements Runnable {
  public final AdMessage message;
  public final DeferringListener owner;

  public DeferredMessageTask(DeferringListener owner, AdMessage message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void run() {
    owner.source.sendMessage(message);
    owner.source.runPending();
  }
}
