/*
 * Stores three ints and, on accept, passes them in order to onValueChanged of the PlayerListener
 * it receives.
 */
package app.core;

public final class IntTripleConsumer implements Consumer2 {
    public final int groupIndex;
    public final int itemIndex;
    public final int value;

    public IntTripleConsumer(int groupIndex, int itemIndex, int value) {
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        int value = this.value;
        ((PlayerListener) o).onValueChanged(groupIndex, itemIndex, value);
    }
}
