/*
 * Adds nothing to BaseHolder; it only passes the initial configuration to the superclass
 * constructor.
 */
package app.core;

public final class StateHolder4 extends BaseHolder {
    public StateHolder4(HolderConfig initialState) {
        super(initialState);
    }
}
