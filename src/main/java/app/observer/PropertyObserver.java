/*
 * Caches the store's item for one key and re-reads it whenever an inbox callback reports that same
 * key, then passes the change on to the registered listeners. showItem and showWarning treat each
 * listener as an InboxItemViewModel and call onPropertyChanged on every CampaignDetailFragment in
 * its items list. showConfirm calls refresh on each listener directly. The other three callbacks
 * ignore their input.
 */
package app.observer;

import app.sdk.campaigns.data.PropertyRepository;
import app.inbox.listener.InboxViewCallbacks;
import app.sdk.campaigns.listener.PropertyChangeListener;
import app.task.CampaignItem;
import app.campaigns.ui.CampaignDetailFragment;
import app.inbox.view.InboxItemViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the current value of one property and notifies the registered listeners when it changes.
 */
public class PropertyObserver implements InboxViewCallbacks {
    public PropertyRepository store;
    public String key;
    public CampaignItem value;
    public List<PropertyChangeListener> listeners;

    /**
     * The initial value is read once here; after that it changes only through the matching
     * callbacks. Listeners start empty, and callers add them through the public list.
     */
    public PropertyObserver(String key, PropertyRepository store) {
        this.store = store;
        this.key = key;
        this.value = store.getItem(key);
        this.listeners = new ArrayList<>();
    }

    @Override
    public void showItem(CampaignItem campaignItem) {
        // An event for any other key returns without touching value or listeners. The value is
        // re-read from the store rather than taken from campaignItem.
        if (campaignItem.key.equals(this.key)) {
            this.value = this.store.getItem(this.key);
            Iterator<PropertyChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                for (CampaignDetailFragment campaignDetailFragment : (List<CampaignDetailFragment>) (List) ((InboxItemViewModel) it.next()).items) {
                    campaignDetailFragment.onPropertyChanged();
                }
            }
        }
    }

    @Override
    public void showConfirm(String str) {
        // equals is called on the incoming string, so a null argument throws before anything is
        // read.
        if (str.equals(this.key)) {
            this.value = this.store.getItem(str);
            for (InboxItemViewModel inboxItemViewModel : (List<InboxItemViewModel>) (List) this.listeners) {
                inboxItemViewModel.refresh();
            }
        }
    }

    @Override
    public void showWarning(String str) {
        if (str.equals(this.key)) {
            this.value = this.store.getItem(str);
            Iterator<PropertyChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                for (CampaignDetailFragment campaignDetailFragment : (List<CampaignDetailFragment>) (List) ((InboxItemViewModel) it.next()).items) {
                    campaignDetailFragment.onPropertyChanged();
                }
            }
        }
    }

    @Override
    public void showDialog(String str) {
    }

    @Override
    public void showPrompt(String str) {
    }

    @Override
    public void showMessage(String str) {
    }
}
