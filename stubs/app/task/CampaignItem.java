// Stand-in for the Helpshift SDK's campaign model, which no registry serves: the fields the campaign inbox
// reads. The key (the repository's and the observers') is the campaign's id. Times are in seconds; expiry
// Long.MAX_VALUE means never. The image paths are the files the image cache downloaded for the URLs.
package app.task;

public class CampaignItem {

    public String id;
    public String key;
    public String title;
    public String body;
    public String message;
    public String author;
    public String summary;
    public String date;
    public long timestamp;
    public long expiry = Long.MAX_VALUE;
    public boolean read;
    public boolean flagged;
    public String iconImagePath;
    public String iconImageUrl;
    public String coverImagePath;
    public String coverImageUrl;

    public long getTimestamp() {
        return timestamp;
    }
}
