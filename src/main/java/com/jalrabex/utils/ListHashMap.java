package com.jalrabex.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map from a key to a list of values. get never returns null: an absent key gives a new empty
 * list, which is not stored until it is put back.
 */
public class ListHashMap<K, V> extends HashMap<K, ArrayList<V>> {

    @Override
    public ArrayList<V> get(Object key) {
        ArrayList<V> list = super.get(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
