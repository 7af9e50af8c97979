package support.util;

/**
 * An entry ordered by ItemComparator: priority first, then order.
 */
public class Item {

    public int priority;

    public int order;
}
