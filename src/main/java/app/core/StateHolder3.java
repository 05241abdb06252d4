/*
 * Holds a single StateCell that is created together with the holder.
 */
package app.core;

public final class StateHolder3 {
    public final StateCell state = new StateCell();
}
