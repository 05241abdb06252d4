package app.core;

/**
 * Declares no members, so it supplies nothing but a common type.
 */
public abstract class AbstractMarker {
}
