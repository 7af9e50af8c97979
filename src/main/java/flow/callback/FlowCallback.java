/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package flow.callback;

public interface FlowCallback {

}
