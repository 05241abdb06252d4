package app.core;

/**
 * It declares no methods, so implementing it adds no behavior.
 */
public interface Marker {
}
