package support.util;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps local copies of files that FAQ pages load, such as images, so later page loads read them
 * from disk.
 */
public final class FileDownloader {

    public static final String TAG = "Helpshift_Download";

    /**
     * Image types that may be attached as screenshots.
     */
    public static final Set<String> imageMimeTypes = new HashSet<>(Arrays.asList(
            "image/jpeg", "image/png", "image/gif", "image/x-png", "image/x-citrix-pjpeg",
            "image/x-citrix-gif", "image/pjpeg"));

    /**
     * Extensions of the page resources that are kept on disk.
     */
    public static final Set<String> cachedExtensions = new HashSet<>(Arrays.asList(
            "png", "jpg", "jpeg", "gif", "css", "js"));

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The type for the file name's extension, or null when it is not known.
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.length() == 0) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Only http and https resources with one of the kept extensions are downloaded.
     */
    public static boolean shouldDownload(URL url) {
        String protocol = url.getProtocol();
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            return false;
        }
        String path = url.getPath();
        int dot = path.lastIndexOf('.');
        return dot >= 0 && cachedExtensions.contains(path.substring(dot + 1).toLowerCase(Locale.ENGLISH));
    }

    /**
     * Copies the resource to the file in the background. The copy is written under a temporary
     * name and renamed when complete, so a half-written file is never read.
     */
    public static void download(final URL url, final File file) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File partial = new File(file.getPath() + ".part");
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(partial);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (!partial.renameTo(file)) {
                        partial.delete();
                    }
                } catch (IOException e) {
                    partial.delete();
                    Logger2.logDebugDetailed(TAG, "Download failed", e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
