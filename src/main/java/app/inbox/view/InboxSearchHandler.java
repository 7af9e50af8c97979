/*
 * Filters the inbox list as the user types into a search view, and answers per-position questions
 * about the items the search data source currently exposes. A query change clears search state on
 * each listener, cancels the data source's running task and rebuilds filteredItems from allItems.
 * It then asks the listeners of the data source's registered search listener to refresh. Expanding
 * the search menu item marks search active; collapsing it reloads allItems and resets the filter
 * to the full list. register must run first so the data source observes its item store and points
 * back to a handler. Query and filter flags are static, so every instance shares them.
 */
package app.inbox.view;

import a.c.g.a.CommonHelpers;
import android.support.v4.view.MenuItemCompat;

import android.graphics.Bitmap;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.MenuItem;

import app.DrawableResources;
import app.sdk.campaigns.data.SearchDataSource;
import app.inbox.listener.ItemListener;
import app.sdk.campaigns.listener.SearchListener;
import app.task.CampaignItem;
import app.sdk.campaigns.storage.CacheHolder;
import app.sdk.campaigns.storage.CacheStore;
import app.sdk.campaigns.ui.CampaignView;
import support.util.ApiConfig;
import app.sdk.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class handles the inbox searching
 */
public class InboxSearchHandler implements SearchListener, SearchView.OnQueryTextListener, MenuItemCompat.OnActionExpandListener {

    /**
     * Search query to filter. Setting it does not update the view.
     */
    public static String searchQuery;

    /**
     * Stores the state of filter. Setting it does not update the view.
     */
    public static boolean filterActive;

    /**
     * When set, the next query text change is skipped
     */
    public static boolean suppressNextSearch;

    /**
     * Helper that provides the unfiltered item list for search and the handle for the search listener
     */
    public final SearchDataSource dataSource;
    /**
     * Iterated as CampaignView instances, so each element must be one or the loops throw
     * ClassCastException.
     */
    public List<ItemListener> listeners;

    public InboxSearchHandler(SearchDataSource dataSource) {
        this.dataSource = dataSource;
        this.listeners = new ArrayList<ItemListener>();
    }

    public String getIdAt(int position) {
        final CampaignItem item = dataSource.getItem(position);
        return item != null ? item.id : "";
    }

    /**
     * Unlike the cover version, the default icon is used whenever decoding fails, even with no
     * item or no URL. A refetch happens only when both the item and its icon URL are present.
     */
    public HashMap<String, Object> buildThumbnailMapAt(int position) {
        HashMap<String, Object> map = new HashMap<>();
        Bitmap originalBitmap = null;
        String imageUrl = "";
        final CampaignItem item = dataSource.getItem(position);
        if (item != null) {
            originalBitmap = CommonHelpers.decodeBitmap(item.iconImagePath, -1);
            imageUrl = item.iconImageUrl;
        }

        if (originalBitmap == null) { // Fall back to the default icon
            map.put("default", true);
            originalBitmap = ImageUtils.decodeResource(ApiConfig.context.getResources(), DrawableResources.hs__cam_inbox_default_icon, -1);
            if (item != null && !TextUtils.isEmpty(imageUrl)) {
                String imagePath = item.iconImagePath;
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                final CacheStore cacheStore = CacheHolder.Provider.instance.cacheStore;
                final String imageCacheId = item.id;
                cacheStore.imageLoader.fetchIconImage(imageUrl, imageCacheId);
            }
        } else {
            // Reached only when the icon decoded from disk, so any in-flight download for its URL
            // is dropped.
            CacheHolder.Provider.instance.cacheStore.cancelDownload(imageUrl);
        }



        map.put("bitmap", originalBitmap);
        return map;
    }


    public boolean isReadAt(int position) {
        final CampaignItem item = dataSource.getItem(position);
        // Positions without an item read as unread; isFlaggedAt likewise reads as unflagged.
        return item != null ? item.read : false;
    }

    public boolean isFlaggedAt(int position) {
        final CampaignItem item = dataSource.getItem(position);
        return item != null ? item.flagged : false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit action; filtering
        // happens on each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Listeners are cleared even when this change is suppressed.
        for (final CampaignView view : (List<CampaignView>) (List) listeners) view.clearSearch();
        // Suppression is consumed by exactly one change; the next one filters normally.
        if (suppressNextSearch) {
            suppressNextSearch = false;
        } else {
            // Stored before filtering, so short queries are remembered too.
            searchQuery = query;
            if (dataSource.runningTask != null) {
                dataSource.cancelRunningTask();
            }
            if (!TextUtils.isEmpty(query)) {
                // Length is measured before trimming: "ab" shows all items, while "  a" passes and
                // searches for "a". If allItems is null, filteredItems becomes null as well.
                if (query.length() > 2 && dataSource.allItems != null) {
                    ArrayList<CampaignItem> out = new ArrayList<>();
                    for (final CampaignItem item : dataSource.allItems) {
                        // A whitespace-only query such as "   " trims to "" and splits to one
                        // empty term, which every non-null message or author contains.
                        final String[] searchTerms = query.toLowerCase().trim().split("\\s+");
                        final String author = item.author;
                        final String message = item.message;
                        // Any single search term is enough for a match
                        for (String searchTerm : searchTerms) {
                            // Matching is case-insensitive substring matching on message or
                            // author: "ann promo" matches an item whose author is "Anna" even if
                            // its message lacks "promo".
                            if ((message != null && message.toLowerCase().contains(searchTerm)) ||
                                    (author != null && author.toLowerCase().contains(searchTerm))) {
                                out.add(item);
                                // Stops at the first matching term, so an item is added at most
                                // once.
                                break;
                            }
                        }
                    }
                    dataSource.filteredItems = out;
                } else {
                    dataSource.filteredItems = dataSource.allItems;
                }
            } else {
                // Search query has been deleted, show all items
                dataSource.filteredItems = dataSource.allItems;
            }
            // The registered listener is cast to InboxSearchHandler, and the refresh goes to its
            // listeners, which may belong to another instance.
            final SearchListener searchListener = dataSource.searchListener;
            if (searchListener != null) {
                for (final CampaignView view : (List<CampaignView>) (List) ((InboxSearchHandler) searchListener).listeners) view.refreshList();
            }
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }

    public void setSuppressNextSearch(boolean suppress) {
        suppressNextSearch = suppress;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        for (final CampaignView view : (List<CampaignView>) (List) listeners) view.clearSearch();
        if (dataSource.runningTask != null) {
            dataSource.cancelRunningTask();
        }
        // Set only after any running task is cancelled.
        dataSource.searchActive = true;
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        for (final CampaignView view : (List<CampaignView>) (List) listeners) view.clearSearch();
        dataSource.searchActive = false;
        if (dataSource.runningTask != null) {
            dataSource.cancelRunningTask();
        }
        // The full list is reloaded from the source and the filter reset; searchQuery itself is
        // left unchanged.
        dataSource.allItems = dataSource.loadItems();
        dataSource.filteredItems = dataSource.allItems;
        return true;
    }

    /**
     * Must run before searching so the data source receives item store updates and can route
     * refreshes back here.
     */
    public void register() {
        dataSource.itemStore.addObserver(dataSource);
        dataSource.searchListener = this;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * Instance accessors over static state, so they read and write a value shared by all handlers.
     */
    public boolean isFilterActive() {
        return filterActive;
    }

    public void setFilterActive(boolean filterActive) {
        InboxSearchHandler.filterActive = filterActive;
    }
}
