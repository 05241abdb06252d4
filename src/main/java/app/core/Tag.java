package app.core;

/**
 * Declares no members. Implementers share only the type.
 */
public interface Tag {
}
