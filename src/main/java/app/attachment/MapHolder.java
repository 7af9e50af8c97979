/*
 * Listener implementation that only holds the HashMap passed to its constructor.
 */
package app.attachment;

import java.util.HashMap;

public final class MapHolder implements Listener {

    public final HashMap map;

    public MapHolder(HashMap map) {
        this.map = map;
    }
}
