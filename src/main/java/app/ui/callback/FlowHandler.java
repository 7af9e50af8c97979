package app.ui.callback;

/**
 * The controller of one support flow (FAQs or conversation), registered with the support root
 * while its flow is shown.
 */
public interface FlowHandler {
}
