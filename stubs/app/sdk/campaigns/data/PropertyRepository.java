// Stand-in for the Helpshift SDK's campaign repository, which no registry serves: campaigns by key.
// There is no campaign server, so it starts empty.
package app.sdk.campaigns.data;

import java.util.HashMap;
import java.util.Map;

import app.task.CampaignItem;

public class PropertyRepository {

    public final Map<String, CampaignItem> items = new HashMap<>();

    public CampaignItem getItem(String key) {
        return items.get(key);
    }
}
