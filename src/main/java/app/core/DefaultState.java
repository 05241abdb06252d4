/*
 * Provides one shared DefaultState instance, a StateBase subclass with no members of its own.
 */
package app.core;

public final class DefaultState extends StateBase {
    public static final DefaultState INSTANCE = new DefaultState();
}
