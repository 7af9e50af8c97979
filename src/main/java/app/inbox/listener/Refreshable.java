/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package app.inbox.listener;

public interface Refreshable {
}
