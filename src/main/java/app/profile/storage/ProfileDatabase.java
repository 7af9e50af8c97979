package app.profile.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.attachment.model.Conversation;
import support.util.DatabaseBackup;

/**
 * Every public method opens the helper's database, runs its statement and closes the helper before
 * returning. The methods are synchronized so that calls on one instance cannot close the database
 * under each other.
 */
public class ProfileDatabase {
    public ProfileDatabaseHelper helper;
    public SQLiteDatabase db;

    public ProfileDatabase(Context context) {
        this.helper = new ProfileDatabaseHelper(context);
    }

    /**
     * Get the profile associated with the anon id. The anon email is used as the identifier for the {@link Conversation} object
     * @param anonEmail The anon email is used
     * @return A {@link Conversation} object that will contain the profile data. If there is no such profile, then null is returned.
     */
    public synchronized Conversation getProfile(String anonEmail) {

        db = helper.getReadableDatabase();
        String selection = "IDENTIFIER = ?";
        // String.valueOf turns a null id into the text "null", so a null id looks up that literal
        // identifier rather than failing.
        Cursor cursor = db.query("profiles", null, selection, new String[]{String.valueOf(anonEmail)}, null, null, null);

        Conversation conversation = null;
        // Only the first matching row is read. With no match the result stays null.
        if(cursor.moveToFirst()) {
            conversation = readProfile(cursor);
        }

        cursor.close();
        helper.close();
        return conversation;
    }

    /**
     * Start a new profile for a given anon id.
     * @param conversation Represents the profile data.
     */
    public synchronized void insertProfile(Conversation conversation) {
        db = helper.getWritableDatabase();
        ContentValues values = toContentValues(conversation);
        db.insert("profiles", null, values);
        helper.close();
    }

    /**
     * The _id column is left out, so an update never changes the row id that readProfile loads.
     */
    public final ContentValues toContentValues(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("IDENTIFIER", conversation.identifier);
        values.put("profile_id", conversation.profileId);
        values.put("name", conversation.name);
        values.put("email", conversation.email);
        values.put("salt", conversation.salt);
        values.put("uid", conversation.uid);
        values.put("did", conversation.did);
        return values;
    }

    /**
     * Update the existing profile for a given anon id, overwriting its stored data.
     * @param conversation Represents the profile data.
     */
    public synchronized void updateProfile(Conversation conversation) {
        db = helper.getWritableDatabase();
        ContentValues values = toContentValues(conversation);
        String selection = "IDENTIFIER = ?";
        db.update("profiles", values, selection, new String[]{String.valueOf(conversation.identifier)});
        helper.close();
    }

    /**
     * Save a profile. If there is already a profile, then update it, otherwise insert a profile.
     * @param conversation the profile data
     */
    public synchronized void saveProfile(Conversation conversation) {
        // The lookup and the write are separate open/close cycles. Because this method is
        // synchronized, no other call on this instance runs between them.
        if(getProfile(conversation.identifier) == null) {
            insertProfile(conversation);
        } else {
            updateProfile(conversation);
        }
        // The backup runs after every save, whether it inserted or updated.
        DatabaseBackup.backup("__hs__db_profiles", null);
    }

    /**
     *  Read the cursor to create a {@link Conversation}
     * @param cursor A pointer to the row in the database.
     * @return A {@link Conversation} object.
     */
    public final Conversation readProfile(Cursor cursor) {
        // The cursor must already sit on a row. Only IDENTIFIER has a lower-case fallback; the
        // other columns are looked up by their exact names.
        int columnIndex = cursor.getColumnIndex("IDENTIFIER");
        // Fall back to the lower-case column name
        columnIndex = columnIndex == -1 ? cursor.getColumnIndex("IDENTIFIER".toLowerCase()) : columnIndex;
        Conversation conversation = new Conversation(cursor.getString(columnIndex));
        conversation.id = cursor.getLong(cursor.getColumnIndex("_id"));
        conversation.profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
        conversation.name = cursor.getString(cursor.getColumnIndex("name"));
        conversation.email = cursor.getString(cursor.getColumnIndex("email"));
        conversation.salt = cursor.getString(cursor.getColumnIndex("salt"));
        conversation.uid = cursor.getString(cursor.getColumnIndex("uid"));
        conversation.did = cursor.getString(cursor.getColumnIndex("did"));
        return conversation;
    }
 }
