package ads.messages;

/**
 * Very basic command that tells the MessageHandler to process the message as outbound.
 */
public class OutboundForwarder implements Command {
  public final MessageHandler handler;

  public OutboundForwarder(MessageHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onMessage(AdMessage m) {
    // Every message takes the outbound path; nothing is filtered in this class.
    handler.processOutbound(m);
  }
}
