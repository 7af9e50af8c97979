package app.inbox.storage;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values by key for this process, such as the map of downloaded files.
 */
public class KeyValueStore {

    public final Map<String, Serializable> store = new ConcurrentHashMap<>();
}
