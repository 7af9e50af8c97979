// Stand-in for the Helpshift SDK's campaign repository, which no registry serves: campaigns by key, read
// from the device's campaign store (SearchDataSource.ItemStore), where a campaign's key is its id.
package app.sdk.campaigns.data;

import app.task.CampaignItem;

public class PropertyRepository {

    public CampaignItem getItem(String key) {
        return SearchDataSource.ItemStore.instance.find(key);
    }
}
