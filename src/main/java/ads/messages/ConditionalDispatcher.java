/*
 * Removes the container's video view for each message the container reports as matching; other
 * messages are ignored.
 */
package ads.messages;

public class ConditionalDispatcher implements Command {
  public final AdContainer decider;

  public ConditionalDispatcher(AdContainer decider) {
    this.decider = decider;
  }

  @Override
  public void onMessage(AdMessage m) {
    if (decider.matchesContainer(m)) decider.removeVideoView(m);
  }
}
