// Stand-in for the Helpshift SDK's campaign image cache, which no registry serves. A campaign's icon or
// cover is downloaded to a file with the app's DownloadManager (a file already downloaded for the
// URL answers at once), and the file is recorded on the campaign in the device's store, which tells the
// inbox. Downloads are not cancelled.
package app.sdk.campaigns.storage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.cache.DownloadManager;
import app.download.cache.DownloadOptions;
import app.download.cache.RequestConfig;
import app.inbox.storage.KeyValueStore;
import app.sdk.campaigns.data.SearchDataSource;
import support.util.ApiConfig;

public class CacheStore {

    public static class ImageLoader {
        public DownloadManager downloads;

        public void fetchIconImage(String url, String campaignId) {
            fetch(url, campaignId, true);
        }

        public void fetchCoverImage(String url, String campaignId) {
            fetch(url, campaignId, false);
        }

        public void fetch(String url, String campaignId, boolean icon) {
            if (downloads == null) {
                downloads = new DownloadManager(ApiConfig.context, new KeyValueStore(),
                        new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
            }
            RequestConfig config = new RequestConfig();
            config.downloadToFile = true;
            config.useCache = true;
            config.cacheKey = "hs-campaign-images";
            Handler main = new Handler(Looper.getMainLooper());
            downloads.download(url, new DownloadOptions(config), (ok, downloaded, file) -> main.post(() -> {
                if (ok) {
                    SearchDataSource.ItemStore.instance.setImagePath(campaignId, file.toString(), icon);
                }
            }), null);
        }
    }

    public final ImageLoader imageLoader = new ImageLoader();

    public void cancelDownload(String url) {
    }
}
