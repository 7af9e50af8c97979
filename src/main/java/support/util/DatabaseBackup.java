/*
 * Writes backups into a directory in the app's files area. backup either serializes a given map to
 * a file or, when the map is null, copies the app database of the same name byte for byte. Both
 * paths read ApiConfig.context, which must be set before this class is first used, because
 * backupDirectory is computed in the static initializer. IO failures are caught and dropped, so
 * callers get no sign of success or failure.
 */
package support.util;

import app.helpers.AppHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.HashMap;

public class DatabaseBackup {

    /**
     * This is a relative path; backup resolves it against getFilesDir().
     */
    public static final String backupDirectory = AppHelpers.newBuilder(".backups/").append(ApiConfig.context.getPackageName()).append("/helpshift/databases/").toString();

    public static void copyDatabaseTo(File backupName, String databaseName) {
        File databaseFile = ApiConfig.context.getDatabasePath(databaseName);
        String databasePath = databaseFile.getPath();
        FileChannel src = null;
        FileChannel dst = null;
        try {
            File currentDB = new File(databasePath);
            src = new FileInputStream(currentDB).getChannel();
            dst = new FileOutputStream(backupName).getChannel();
            // Copies src.size() bytes, starting at position 0 of the database, into the backup
            // file.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
        } catch (IOException e) {
            // Closing an already closed channel has no effect, so these repeated closes are
            // harmless. If dst was never opened, its close throws and the empty catch absorbs it.
            if (src != null) {
                try {
                    src.close();
                    dst.close();
                } catch (Exception e1) {

                }
            }
        } finally {
            if (src != null) {
                try {
                    src.close();
                    dst.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    public static boolean hasDatabase(String databaseName) {
        File databaseFile = ApiConfig.context.getDatabasePath(databaseName);
        return databaseFile.exists();
    }

    public static void backup(String backupName, HashMap<String, Serializable> object) {

        // Returns only when there is nothing to save: no map and no database with this name.
        if (object == null && !hasDatabase(backupName)) {
            return;
        }

        try {
            File backupDir = new File(ApiConfig.context.getFilesDir(), backupDirectory);

            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }

            if (backupDir.canWrite()) {

                File backupFile = new File(backupDir, backupName);

                if (object != null) {
                    ObjectOutputStream oos = null;

                    try {
                        // FileOutputStream truncates any earlier backup with the same name.
                        oos = new ObjectOutputStream(new FileOutputStream(backupFile));
                        oos.writeObject(object);
                    } catch (IOException e) {

                    } finally {
                        if (oos != null) {
                            try {
                                oos.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    // backupName serves as both the database name and the backup file name.
                    DatabaseBackup.copyDatabaseTo(backupFile, backupName);
                }
            }
        } catch (Exception e) {
        }
    }

}
