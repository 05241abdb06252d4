package app.core;

import kotlin.jvm.functions.Function2;

// Stand-in for the content an overlay shows for a slot (kind 2): the slot's composable, run with the composer and
// changed flags it is called with.
public final class SlotLambda implements Function2 {
    public final ContentSlot slot;
    public final byte kind;

    public SlotLambda(ContentSlot slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) slot).invoke(composer, changed);
    }
}
