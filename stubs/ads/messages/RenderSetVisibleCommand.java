// Stand-in for the AdColony SDK's "RenderView.set_visible" command, which no registry serves. Ad views are driven by the
// SDK's script engine, which is not rebuilt: the command keeps its view and does nothing with the message.
package ads.messages;

public class RenderSetVisibleCommand implements Command {

    public final RenderItem view;

    public RenderSetVisibleCommand(RenderItem view) {
        this.view = view;
    }

    @Override
    public void onMessage(AdMessage message) {
    }
}
