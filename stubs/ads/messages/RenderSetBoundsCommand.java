// Stand-in for the AdColony SDK's "RenderView.set_bounds" command, which no registry serves. Ad views are driven by the
// SDK's script engine, which is not rebuilt: the command keeps its view and does nothing with the message.
package ads.messages;

public class RenderSetBoundsCommand implements Command {

    public final RenderItem view;

    public RenderSetBoundsCommand(RenderItem view) {
        this.view = view;
    }

    @Override
    public void onMessage(AdMessage message) {
    }
}
