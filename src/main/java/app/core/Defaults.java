/*
 * Exposes a zero constant; class initialization also constructs a Placeholder.
 */
package app.core;

public abstract class Defaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        new Placeholder(0);
    }
}
