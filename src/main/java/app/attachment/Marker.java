/*
 * Empty interface that declares no methods or constants.
 */
package app.attachment;

public interface Marker
{
}
