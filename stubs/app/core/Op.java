package app.core;

import java.util.function.IntConsumer;

// Stand-in for one queued player event as media3's listener set holds it: kind 0 tells a listener the new audio session id.
public final class Op {
    public final int value;
    public final byte kind;

    public Op(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Hands the event to one listener; listeners of another type are skipped. */
    public void apply(Object listener) {
        if (kind == 0 && listener instanceof IntConsumer) {
            ((IntConsumer) listener).accept(value);
        }
    }
}
