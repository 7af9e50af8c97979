package app.support.attachment.model;

/**
 * An attachment shown in a support screen. state: 0 not downloaded, 1 thumbnail ready,
 * 2 transferring, 3 file ready.
 */
public class AttachmentItem {

    public final String id;
    public int state;
    public String filePath;

    public AttachmentItem(String id, int state, String filePath) {
        this.id = id;
        this.state = state;
        this.filePath = filePath;
    }

    /**
     * Shown as the file's name.
     */
    @Override
    public String toString() {
        if (filePath == null) {
            return id;
        }
        return new java.io.File(filePath).getName();
    }
}
