/*
 * Creates and opens the SQLite database of stored profiles at schema version 1; onCreate builds
 * the table the first time it is opened.
 */
package app.profile.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the support profiles database "__hs__db_profiles" with its one table, profiles.
 */
public class ProfileDatabaseHelper extends SQLiteOpenHelper {

    public ProfileDatabaseHelper(Context context) {
        super(context, "__hs__db_profiles", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IDENTIFIER is NOT NULL UNIQUE, so the database rejects a second row with the same
        // identifier.
        db.execSQL("CREATE TABLE profiles (_id INTEGER PRIMARY KEY AUTOINCREMENT, IDENTIFIER TEXT NOT NULL UNIQUE,"
                + " profile_id TEXT, name TEXT, email TEXT, salt TEXT, uid TEXT, did TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
