// Stand-in for the Helpshift SDK's campaign image cache, which no registry serves. There is no campaign
// server, so no image is fetched: the inbox keeps its default icon and cover.
package app.sdk.campaigns.storage;

public class CacheStore {

    public static class ImageLoader {
        public void fetchIconImage(String url, String campaignId) {
        }

        public void fetchCoverImage(String url, String campaignId) {
        }
    }

    public final ImageLoader imageLoader = new ImageLoader();

    public void cancelDownload(String url) {
    }
}
