/*
 * Routes every incoming message to LaunchService's static handleMessage, along with the controller
 * given at construction.
 */
package ads.messages;

public class ControllerDispatcher implements Command {
  public final LaunchService controller;

  public ControllerDispatcher(LaunchService controller) {
    this.controller = controller;
  }

  @Override
  public void onMessage(AdMessage m) {
    LaunchService.handleMessage(controller, m);
  }
}
