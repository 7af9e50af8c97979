/*
 * Contract for flow list rows: a title, a view type for the adapter, and an open action run when
 * the row is tapped.
 */
package flow.item;

public interface FlowItem {
	String getTitle();
	int getViewType();
	void open();
}
