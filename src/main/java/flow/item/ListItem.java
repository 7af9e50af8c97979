/*
 * Flow entry that groups nested items. open passes subItems and true to contactHandler.launch
 * without building a bundle, so contactHandler must be set first.
 */
package flow.item;

import app.controller.ConversationLauncher;

import java.util.List;

public class ListItem implements FlowItem {
    public String title;
    public int viewType;

    public ConversationLauncher contactHandler;
    public List<FlowItem> subItems;

    public ListItem() {

    }

    @Override
    public void open() {
        contactHandler.launch(subItems, true);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
