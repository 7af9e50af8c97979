// Stand-in for the Helpshift SDK's campaign list view type, which no registry serves. Only the calls
// InboxSearchHandler makes on its listeners.
package app.sdk.campaigns.ui;

import app.inbox.listener.ItemListener;

public interface CampaignView extends ItemListener {

    void clearSearch();

    void refreshList();
}
