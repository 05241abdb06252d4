package app.core;

/**
 * The listeners registered with a MediaSessionHolder (its mediaListener).
 */
public final class ListenerRegistry {
}
