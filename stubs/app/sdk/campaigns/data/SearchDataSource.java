// Stand-in for the Helpshift SDK's campaign list source, which no registry serves. It holds the campaigns
// of its store (allItems) and the ones the search shows (filteredItems). There is no campaign server, so
// the store starts empty.
package app.sdk.campaigns.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Future;

import app.sdk.campaigns.listener.SearchListener;
import app.task.CampaignItem;

public class SearchDataSource implements Observer {

    /** The campaigns kept on the device; observers hear of each change. */
    public static class ItemStore extends Observable {
        public final List<CampaignItem> items = new ArrayList<>();
    }

    public final ItemStore itemStore = new ItemStore();
    public List<CampaignItem> allItems = loadItems();
    public List<CampaignItem> filteredItems = allItems;
    public SearchListener searchListener;
    public boolean searchActive;
    public Future<?> runningTask;

    public List<CampaignItem> loadItems() {
        return new ArrayList<>(itemStore.items);
    }

    /** The shown campaign at the position, or null. */
    public CampaignItem getItem(int position) {
        if (filteredItems == null || position < 0 || position >= filteredItems.size()) {
            return null;
        }
        return filteredItems.get(position);
    }

    public void cancelRunningTask() {
        runningTask.cancel(true);
        runningTask = null;
    }

    /** A change in the store reloads the list; a search in progress keeps its results. */
    @Override
    public void update(Observable store, Object change) {
        allItems = loadItems();
        if (!searchActive) {
            filteredItems = allItems;
        }
    }
}
