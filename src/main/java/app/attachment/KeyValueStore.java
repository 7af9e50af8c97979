/*
 * Keeps two strings per key in ProfileDatabase, held in a Conversation record's profileId and name
 * fields. Each call loads the record for the key, or builds a new one with a random UUID if none
 * exists. Only the setters save it, so reading an absent key stores nothing, and each such read
 * gets a fresh UUID.
 */
package app.attachment;

import android.content.Context;

import app.attachment.model.Conversation;
import app.profile.storage.ProfileDatabase;

import java.util.UUID;

import support.util.ApiConfig;

public class KeyValueStore {

    public ProfileDatabase storage;

    public KeyValueStore(Context context) {
        this.storage = new ProfileDatabase(context);
    }

    public void setPrimaryValue(String key, String value) {
        Conversation profile = getOrCreateEntry(key);
        profile.profileId = value;
        this.storage.saveProfile(profile);
    }

    public String getPrimaryValue(String str) {
        return getOrCreateEntry(str).profileId;
    }

    public Conversation getOrCreateEntry(String key) {
        Conversation profile = this.storage.getProfile(key);
        if (profile == null) {
            profile = new Conversation(key);
            profile.uid = UUID.randomUUID().toString();
        }
        return profile;
    }

    public void setSecondaryValue(String key, String secondaryValue) {
        Conversation profile = getOrCreateEntry(key);
        profile.name = secondaryValue;
        this.storage.saveProfile(profile);
    }

    public String getSecondaryValue(String str) {
        return getOrCreateEntry(str).name;
    }


    public static class KeyValueStoreHolder {
        /**
         * This shared instance is built from ApiConfig.context when the holder class is first
         * loaded.
         */
        public static final KeyValueStore instance = new KeyValueStore(ApiConfig.context);
    }
}
