/*
 * Command that, for any message, calls LaunchService.setFlags on its target with both flags true,
 * ignoring the payload.
 */
package ads.messages;

public class FlagHandler implements Command {

    public final LaunchService target;

    public FlagHandler(LaunchService target) {
        this.target = target;
    }

    @Override
    public void onMessage(AdMessage handle) {
        LaunchService.setFlags(this.target, true, true);
    }
}
