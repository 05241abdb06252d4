package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.arcColumns's press callback of one card (kind 3): while the card is held its index is the grid's
 * pressed index (which the rotation effect speeds up); on release the grid has none again (-1).
 */
public final class IndexSelect implements Function1 {
    public final int index;
    public final MutableIntState pressedIndex;
    public final byte kind;

    public IndexSelect(int index, MutableIntState pressedIndex, byte kind) {
        this.index = index;
        this.pressedIndex = pressedIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pressed) {
        if ((Boolean) pressed) {
            pressedIndex.setIntValue(index);
        } else if (pressedIndex.getIntValue() == index) {
            pressedIndex.setIntValue(-1);
        }
        return Unit.INSTANCE;
    }
}
