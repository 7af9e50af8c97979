// Stand-in for the AdColony SDK's "TextView.set_font_style" command, which no registry serves. Ad views are driven by the
// SDK's script engine, which is not rebuilt: the command keeps its view and does nothing with the message.
package ads.messages;

public class TextSetFontStyleCommand implements Command {

    public final TextItem view;

    public TextSetFontStyleCommand(TextItem view) {
        this.view = view;
    }

    @Override
    public void onMessage(AdMessage message) {
    }
}
