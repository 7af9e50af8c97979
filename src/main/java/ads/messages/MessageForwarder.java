package ads.messages;

/**
 * Very basic command that tells the MessageHandler to process the message.
 */
public class MessageForwarder implements Command {
  public final MessageHandler handler;

  public MessageForwarder(MessageHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onMessage(AdMessage m) {
    // Every message is forwarded as is, with no filtering in this class.
    handler.process(m);
  }
}
