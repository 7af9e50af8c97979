/*
 * Adds a web view through the container for each message it reports as matching; other messages
 * are ignored.
 */
package ads.messages;

public class ConditionalSender implements Command {
  public final AdContainer decider;

  public ConditionalSender(AdContainer decider) {
    this.decider = decider;
  }

  @Override
  public void onMessage(AdMessage m) {
    if (decider.matchesContainer(m)) decider.addWebView(m);
  }
}
