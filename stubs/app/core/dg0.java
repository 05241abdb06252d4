package app.core;

// Stand-in under a raw name for the text cursor's blink effect (kind 18), keyed on the field's text and selection:
// the cursor is shown again; v41's alpha stays at 1, as nothing runs the blink here.
public final class dg0 implements re2 {
    public final v41 cursor;
    public final byte kind;

    public dg0(v41 cursor, kotlin.coroutines.Continuation completion, byte kind) {
        this.cursor = cursor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
