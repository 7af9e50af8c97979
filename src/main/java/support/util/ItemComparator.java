/*
 * Raw Comparator that casts both arguments to Item, so comparing any other type throws
 * ClassCastException.
 */
package support.util;

import java.util.Comparator;

/**
 * Orders {@link Item}s by ascending priority, then by descending order
 */

public final class ItemComparator implements Comparator {
    @Override
    public int compare(Object object1, Object object2) {

        //0===local data members===

        Item item1 = ((Item) object1);
        Item item2 = ((Item) object2);

        //0===comparison===

        if (item1.priority < item2.priority) {
            return -1;
        } else if (item1.priority > item2.priority) {
            return 1;
        } else {
            // For example, with equal priorities and orders 5 and 2, the item with order 5 comes
            // first.
            if (item1.order > item2.order) {
                return -1;
            } else if (item1.order < item2.order) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // No object, this comparator included, counts as equal to it.
        return false;
    }
}
