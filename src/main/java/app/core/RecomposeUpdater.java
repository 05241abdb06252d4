/*
 * Stores the arguments of an Equality.renderItems call and replays that call when invoked with a
 * composer, then returns the unit value.
 */
package app.core;

import java.util.List;

public final class RecomposeUpdater implements TwoArgFunction {
    public final List newItems;
    public final byte changedBits;
    public final boolean force;
    public final byte defaultBits;

    public RecomposeUpdater(List newItems, boolean force, int changed, int defaults) {
        this.newItems = newItems;
        this.force = force;
        this.changedBits = (byte) changed;
        this.defaultBits = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        List list = this.newItems;
        boolean forced = this.force;
        // The constructor narrowed changedBits and defaultBits to byte, so only their low 8 bits
        // survive. Bit 0 is forced on before the flags pass through updateChangedFlags.
        int changed = VoiceFilter.updateChangedFlags(this.changedBits | 1);
        int defaults = this.defaultBits;
        Equality.renderItems(list, forced, composer, changed, defaults);
        return UnitValue.INSTANCE;
    }
}
