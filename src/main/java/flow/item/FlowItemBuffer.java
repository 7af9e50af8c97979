/*
 * Single static list of flow items shared through the class; it is null until something assigns
 * it.
 */
package flow.item;

import java.util.List;

public class FlowItemBuffer {
    public static List<FlowItem> items;
}
