package app.core;

/**
 * The base of the player's media sources, which a SourceHolder wraps in a MaskingSource.
 */
public abstract class BaseSource {
}
