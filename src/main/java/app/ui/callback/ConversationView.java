package app.ui.callback;

/**
 * The conversation flow's screen, as its ChatController sees it.
 */
public interface ConversationView {
}
