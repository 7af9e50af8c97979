/*
 * Supplies display data for one campaign item, the one held in the observer's current value, and
 * returns empty strings when no item is set. Every getter rereads dataSource.value, so results
 * follow whatever item the observer holds at call time. buildThumbnailMap decodes the cover from
 * its local path. When that fails but a remote URL exists, it substitutes the bundled default
 * cover, deletes the unreadable file and has the shared cache store's image loader fetch the cover
 * again. Otherwise it cancels any pending download for that URL.
 */
package app.inbox.view;

import android.graphics.Bitmap;
import android.text.TextUtils;

import a.c.g.a.CommonHelpers;
import app.DrawableResources;
import app.observer.PropertyObserver;
import app.inbox.listener.ChangeListener;
import app.sdk.campaigns.listener.InboxItemSource;
import app.task.CampaignItem;
import app.sdk.campaigns.storage.CacheHolder;
import app.sdk.campaigns.storage.CacheStore;
import support.util.ApiConfig;
import app.sdk.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InboxItemViewModel implements InboxItemSource {

    /**
     * Holds the current campaign item in its value field; it may be null.
     */
    public PropertyObserver dataSource;
    /**
     * Starts empty; nothing in this class adds to it or reads it.
     */
    public List<ChangeListener> items;//<change-listeners>

    public InboxItemViewModel(final PropertyObserver dataSource) {
        this.dataSource = dataSource;
        items = new ArrayList<ChangeListener>();
    }


    public String getTitle() {
        final CampaignItem item = dataSource.value;
        return item != null ? item.title : "";
    }

    /**
     * Intentionally does nothing here.
     */
    public void refresh() {
    }

    public HashMap<String, Object> buildThumbnailMap() {
        HashMap<String, Object> map = new HashMap<>();
        Bitmap originalBitmap = null;
        String imageUrl = "";
        final CampaignItem item = dataSource.value;
        if (item != null) {
            originalBitmap = CommonHelpers.decodeBitmap(item.coverImagePath, -1);
            imageUrl = item.coverImageUrl;
        }

        // True only when decoding failed, an item exists and it has a cover URL. For example, a
        // missing file with URL "u" takes this branch, while a missing file with an empty URL
        // falls to the else branch with a null bitmap.
        boolean useDefault = (originalBitmap == null && item != null) && !TextUtils.isEmpty(imageUrl);
        if (useDefault) {
            // Show the default cover, drop the stale image file and fetch the cover again
            originalBitmap = ImageUtils.decodeResource(ApiConfig.context.getResources(), DrawableResources.hs__cam_inbox_default_cover, -1);
            // The "default" key appears only in this branch, so callers can treat its absence as
            // "not the placeholder".
            map.put("default", useDefault);
            String imagePath = item.coverImagePath;
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    // The result of the delete is ignored; a failed delete still proceeds to the
                    // refetch.
                    file.delete();
                }
            }
            final CacheStore cacheStore = CacheHolder.Provider.instance.cacheStore;
            final String imageCacheId = item.id;
            // The download is keyed by the item id, so the refetched cover is associated with this
            // item.
            cacheStore.imageLoader.fetchCoverImage(imageUrl, imageCacheId);
        } else {
            // Also reached when no item is set, with the URL then "", or when there is no URL; in
            // both cases the returned bitmap stays null.
            CacheHolder.Provider.instance.cacheStore.cancelDownload(imageUrl);
        }

        map.put("bitmap", originalBitmap);
        return map;
    }

    public String getSummary() {
        final CampaignItem item = dataSource.value;
        return item != null ? item.summary : "";
    }

    public String getAuthor() {
        final CampaignItem item = dataSource.value;
        return item != null ? item.author : "";
    }

    public String getDate() {
        final CampaignItem item = dataSource.value;
        return item != null ? item.date : "";
    }

    public boolean isExpired() {
        final CampaignItem item = dataSource.value;
        // Expiry is in seconds and Long.MAX_VALUE means it never expires. For example, with expiry
        // 1000 and a clock of 1000999 ms, 1000 > 1000 is false, so the item counts as expired only
        // once a full second has passed beyond it.
        return item != null && item.expiry != Long.MAX_VALUE && System.currentTimeMillis() / 1000 > item.expiry;
    }
}
