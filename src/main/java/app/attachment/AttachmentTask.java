/*
 * Downloads one attachment from url into a file under the app's files directory, on whatever
 * thread runs runnable. It updates state and progress on this object and posts each change through
 * the static manager, which must be set before any download starts.
 */
package app.attachment;

import com.helpshift.support.HSApiData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import support.util.ApiConfig;
import support.util.Logger2;

/**
 * One attachment transfer, filled in by AttachmentManager.startAttachment and run on its pool.
 * The download reports through the manager: 2 started, 5 progress (in progress, 0 to 100), 4 done
 * (filePath set), 3 failed.
 */
public class AttachmentTask {

    public static AttachmentManager manager;

    public HSApiData apiData;
    public ConversationStore store;
    /**
     * 6 image, 7 other file, 8 image thumbnail.
     */
    public int type;
    public URL url;
    public URL thumbnailUrl;
    public String fileName;
    public String contentType;
    public int size;
    public int state;
    public File file;
    public File thumbnailFile;
    public String filePath;
    public double progress;
    public int index;
    public String id;
    public String conversationId;

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            download();
        }
    };

    /**
     * Where the attachment goes in the app's files: 0 the file itself, 1 its thumbnail.
     */
    public File getFile(int which) {
        File directory = new File(ApiConfig.context.getFilesDir(), "hs_attachments");
        directory.mkdirs();
        // The id keeps attachments with the same name apart, and the prefix keeps a file apart
        // from its thumbnail; e.g. id 42 and fileName a.png give 42_a.png and thumbnail_42_a.png.
        String name = (which == 1 ? "thumbnail_" : "") + id + "_" + fileName;
        return new File(directory, name);
    }

    public void download() {
        // Type 8 writes to thumbnailFile, every other type to file; either must be set beforehand.
        // Only url is read, also for type 8.
        File target = type == 8 ? thumbnailFile : file;
        state = 2;
        manager.postMessage(this, 2, index);
        try {
            URLConnection connection = url.openConnection();
            // A known size is preferred to the header length. When neither is positive (an unknown
            // length is -1), no progress is posted, only start and end.
            int total = size > 0 ? size : connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Capped at 100 because size may understate the real body; e.g. 16384
                        // bytes read against a total of 10000 gives 100, not 163.84.
                        progress = Math.min(100.0, done * 100.0 / total);
                        manager.postMessage(this, 5, index);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            filePath = target.getAbsolutePath();
            state = 4;
            manager.postMessage(this, 4, index);
        } catch (IOException e) {
            Logger2.logError("HelpShiftDebug", "Attachment download failed", e);
            // The partial file is removed so that a failed download leaves no file behind at that
            // path.
            target.delete();
            state = 3;
            manager.postMessage(this, 3, index);
        }
    }
}
