/*
 * Holds two shared static instances: a default encoder and a ValueDecoder.
 */
package app.core;

public final class DefaultHolders {
    public static final DefaultHolders defaultEncoder = new DefaultHolders();
    public static final ValueDecoder defaultDecoder = new ValueDecoder();
}
