package app.log;

/**
 * Declares no methods, so implementing it adds only the type.
 */
public interface LogMarker {
}
