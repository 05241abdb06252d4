/*
 * Provides one shared instance of a BaseSingleton subclass that adds no members.
 */
package app.core;

public final class NoopHolder extends BaseSingleton {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
