/*
 * Orders conversation maps by their created_at value, parsed with DateFormats.defaultFormat, so
 * the earliest comes first.
 */
package app.attachment;

import java.util.Comparator;
import java.util.HashMap;

import support.util.DateFormats;

public class CreatedAtComparator implements Comparator {

    public CreatedAtComparator(ConversationStore store) {
        //Nothing here
    }

    // Sort based on createdAt of the objects
    @Override
    public int compare(Object obj1, Object obj2) {

        int ret = 0;

        HashMap<String, Object> convn1 = (HashMap<String, Object>) obj1;
        HashMap<String, Object> convn2 = (HashMap<String, Object>) obj2;

        // A missing key, a null value or an unparsable date makes the comparison return 0, so such
        // entries count as equal to anything.
        try {
            ret = DateFormats.defaultFormat.parse(convn1.get("created_at").toString()).compareTo(DateFormats.defaultFormat.parse(convn2.get("created_at").toString()));
        } catch (Exception ex) {
        }

        return ret;
    }
}
