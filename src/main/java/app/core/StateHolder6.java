/*
 * Pairs a tj1 source with a mutable closed flag that starts false.
 */
package app.core;

public final class StateHolder6 {
    public final tj1 source;
    public boolean closed;

    public StateHolder6(tj1 source) {
        this.source = source;
    }
}
