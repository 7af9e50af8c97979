/*
 * Builds a map from each key of a JSON object to the list of strings held in that key's JSON
 * array, logging an error instead of throwing when the input doesn't fit.
 */
package app.conversations.poller;

import lib.core.support.util.ApiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.util.Logger2;

//Characters model class
public class Characters {

	//Tag used for logging
	public static final String TAG = "d";

	//Map of characters in the following format : {"String": [...]}
	public Map<String, List<String>> characters;

	/**
	 * The map is created before the loop, so if a key's value is not an array, the JSONException
	 * ends the loop and the map keeps only the entries added before it.
	 */
	public Characters(JSONObject objCharacters) {
		try {
			characters = new HashMap<>();
			Iterator<String> iteratorCharacters = objCharacters.keys();
			while (iteratorCharacters.hasNext()) {
				String key = iteratorCharacters.next();
				JSONArray arrayCharacterValue = objCharacters.getJSONArray(key);
				List<String> charactersValue = ApiUtils.toStringList(arrayCharacterValue);
				characters.put(key, charactersValue);
			}
		} catch (JSONException e) {
			Logger2.logError(TAG, "HSCharacters constructor error : " + e.getMessage());
		}
	}
}
