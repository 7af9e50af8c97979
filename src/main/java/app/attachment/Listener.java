/*
 * Empty marker interface in this package; it declares no methods to implement.
 */
package app.attachment;

public interface Listener {
}
