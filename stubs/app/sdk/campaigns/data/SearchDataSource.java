// Stand-in for the Helpshift SDK's campaign list source, which no registry serves. It holds the campaigns
// of the device's store (allItems) and the ones the search shows (filteredItems), and refreshes the inbox's
// views when the store changes. There is no campaign server: campaigns come into the store as the SDK's
// sync would put them there.
package app.sdk.campaigns.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Future;

import app.inbox.listener.InboxViewCallbacks;
import app.inbox.view.InboxSearchHandler;
import app.sdk.campaigns.listener.SearchListener;
import app.sdk.campaigns.ui.CampaignView;
import app.task.CampaignItem;

public class SearchDataSource implements Observer {

    /**
     * The campaigns kept on the device, one store for the app. Observers (list sources) hear of each
     * change, and the listeners (a shown campaign's observers) get the changed campaign.
     */
    public static class ItemStore extends Observable {
        public static final ItemStore instance = new ItemStore();

        public final List<CampaignItem> items = new ArrayList<>();
        public final List<InboxViewCallbacks> listeners = new ArrayList<>();

        public CampaignItem find(String id) {
            for (CampaignItem item : items) {
                if (item.id.equals(id)) {
                    return item;
                }
            }
            return null;
        }

        public void add(CampaignItem item) {
            items.add(item);
            changed(item);
        }

        public void delete(CampaignItem item, boolean notify) {
            items.remove(item);
            if (notify) {
                changed(item);
            }
        }

        public void markRead(CampaignItem item) {
            if (!item.read) {
                item.read = true;
                changed(item);
            }
        }

        /** Records a downloaded image file of the campaign, if it is still in the store. */
        public void setImagePath(String id, String path, boolean icon) {
            CampaignItem item = find(id);
            if (item != null) {
                if (icon) {
                    item.iconImagePath = path;
                } else {
                    item.coverImagePath = path;
                }
                changed(item);
            }
        }

        public void changed(CampaignItem item) {
            setChanged();
            notifyObservers(item);
            for (InboxViewCallbacks listener : new ArrayList<>(listeners)) {
                listener.showItem(item);
            }
        }
    }

    public final ItemStore itemStore = ItemStore.instance;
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

    /**
     * A change in the store reloads the list; a search in progress keeps its results, less the campaigns
     * gone from the store. The registered search handler's views are refreshed.
     */
    @Override
    public void update(Observable store, Object change) {
        allItems = loadItems();
        if (!searchActive) {
            filteredItems = allItems;
        } else if (filteredItems != null) {
            filteredItems.retainAll(allItems);
        }
        if (searchListener != null) {
            for (Object view : ((InboxSearchHandler) searchListener).listeners) {
                ((CampaignView) view).refreshList();
            }
        }
    }
}
