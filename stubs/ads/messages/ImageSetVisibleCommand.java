// Stand-in for the AdColony SDK's "ImageView.set_visible" command, which no registry serves. Ad views are driven by the
// SDK's script engine, which is not rebuilt: the command keeps its view and does nothing with the message.
package ads.messages;

public class ImageSetVisibleCommand implements Command {

    public final ImageItem view;

    public ImageSetVisibleCommand(ImageItem view) {
        this.view = view;
    }

    @Override
    public void onMessage(AdMessage message) {
    }
}
