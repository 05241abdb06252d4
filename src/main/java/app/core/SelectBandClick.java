/*
 * Returns whatever onSelect returns for the stored index, so one shared callback can serve every
 * slider while each tap carries its own index.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** A band slider's tap: hands its index to onSelect. */
public final class SelectBandClick implements ClickAction {
    public final Function1 onSelect;
    public final int index;
    public final byte kind;

    public SelectBandClick(Function1 onSelect, int index, byte kind) {
        this.onSelect = onSelect;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke(index);
    }
}
