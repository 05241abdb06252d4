package app.core;

/**
 * Marks entities that are told apart by identity.
 */
public interface Identifiable {
}
