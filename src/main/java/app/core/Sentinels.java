/*
 * Holds two shared LogTag instances, one for keys and one for values, each created once when the
 * class loads.
 */
package app.core;

public abstract class Sentinels {
    public static final LogTag KEY_EMPTY;
    public static final LogTag VALUE_EMPTY;

    static {
        KEY_EMPTY = new LogTag("");
    }
    static {
        VALUE_EMPTY = new LogTag("");
    }
}
