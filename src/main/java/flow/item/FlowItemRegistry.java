/*
 * Static list of flow items that FaqFlowFragment.onResume replaces with its own items on every
 * resume.
 */
package flow.item;

import java.util.List;

public class FlowItemRegistry {
    public static List<FlowItem> items;
}
