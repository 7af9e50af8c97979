// Stand-in for the AdColony SDK's "VideoView.set_visible" command, which no registry serves. Ad views are driven by the
// SDK's script engine, which is not rebuilt: the command keeps its view and does nothing with the message.
package ads.messages;

public class VideoSetVisibleCommand implements Command {

    public final VideoItem view;

    public VideoSetVisibleCommand(VideoItem view) {
        this.view = view;
    }

    @Override
    public void onMessage(AdMessage message) {
    }
}
