/*
 * Holds one conversation message. The constructor copies its arguments and builds displayText from
 * the attachment string and the creation date, reformatted from DateFormats.inputFormat to
 * outputFormat.
 */
package support.message;

import app.helpers.AppHelpers;
import support.util.DateFormats;
import support.util.Logger2;

import java.text.ParseException;
import java.util.Date;

final public class Message2 {

    public static String TAG = "Helpshift_HSMsg";

    public String id;
    public String authorType;
    public String originalText;
    public String displayText;

    public Boolean isPublic = true;
    public Boolean isHidden = false;
    public Boolean isDeleted = false;
    public String attachments = "";
    public String authorName;

    public String avatarUrl;
    public int messageType;
    /**
     * For a local screenshot message: the issue it belongs to, the screenshot's file and whether
     * it is being uploaded.
     */
    public String issueId;
    public String filePath;
    public boolean inProgress;

    public Message2(String id, String authorName, String authorType, String messageText, String createdAt, Boolean hidden, String avatarUrl, int messageType, Boolean isDeleted, String attachmentString) {
        this.id = id;
        this.authorName = authorName;
        this.authorType = authorType;
        this.isHidden = hidden;
        this.avatarUrl = avatarUrl;
        this.messageType = messageType;
        this.isDeleted = isDeleted;
        this.originalText = messageText;

        // authorType and attachmentString must be non-null. For non-admin authors, or an empty
        // string, attachments stays "".
        if (authorType.equals("admin") && !attachmentString.equals("")) {
            this.attachments = AppHelpers.concatStrings(attachmentString, ", ");
        }

        Date date = new Date();
        try {
            // If parsing fails, date keeps the construction time, so displayText shows when the
            // object was made.
            date = DateFormats.inputFormat.parse(createdAt);
        } catch (ParseException e) {
            Logger2.logError(TAG, "Error parsing date", e);
        }

        // The message text itself is not included; with no attachments this is just the formatted
        // date.
        this.displayText = this.attachments + DateFormats.outputFormat.format(date);
    }
}
