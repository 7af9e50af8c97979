package app.attachment;

import app.profile.storage.SettingsStore;

import com.helpshift.support.HSApiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import support.util.Logger2;

/**
 * Moves the pending-item strings out of storage into data.a, then empties the stored array so the
 * same items are not passed on twice.
 */
public class PendingItemsLoader implements Runnable {

    public final HSApiData data;

    public PendingItemsLoader(HSApiData apiData) {
        this.data = apiData;
    }

    @Override
    public void run() {
        // Load the pending items
        try {
            JSONArray tempStoredStorage;

            tempStoredStorage = this.data.c_4.getPendingItems();

            if (tempStoredStorage.length() == 0) {
                // Nothing stored: the mapping below is left untouched
                return;
            }

            List<String> tempStored = new ArrayList<String>();
            // temp storage exists, pass its entries on
            for (int i = 0; i < tempStoredStorage.length(); i++) {
                tempStored.add(tempStoredStorage.getString(i));
            }

            this.data.a(tempStored);
            // Once done, temp storage can be cleared
            this.data.c_4.setPendingItems(new JSONArray());
        } catch (JSONException e) {
            // On a JSONException the stored array is not cleared, so the items are read again on
            // the next run.
            Logger2.logError("Helpshift_ApiData", "deletedstoredFile", e);
        }

        // Reached after success or a logged JSONException, but skipped by the early return when
        // storage is empty.
        SettingsStore.Holder.instance.put("uploadingAttachmentMapping", new HashMap());
    }
}
