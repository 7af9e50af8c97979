/*
 * Empty interface declaring no methods; the inbox view model keeps a list of these.
 */
package app.inbox.listener;

public interface ChangeListener {

}
