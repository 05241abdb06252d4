/*
 * Concrete CounterBase that forwards its int value to the base constructor.
 */
package app.core;

public final class IntCounterItem extends CounterBase {

    public IntCounterItem(
            final int value) {
        super(
                value);
    }
}
