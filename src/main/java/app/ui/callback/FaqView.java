package app.ui.callback;

/**
 * The FAQ flow's screen. Its children reach the flow's handler through getHandler.
 */
public interface FaqView {
    FlowHandler getHandler();
}
