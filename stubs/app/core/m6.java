package app.core;

// Stand-in under a raw name for the text cursor's draw-with-content block (kind 12): the cursor's alpha, offset
// mapping, field value, field state and brush it would draw with, kept in the chain (the UI runtime stand-in draws
// nothing).
public final class m6 implements de2 {
    public final v41 cursor;
    public final og5 offsetMapping;
    public final hv6 value;
    public final rd3 state;
    public final cg6 brush;
    public final byte kind;

    public m6(v41 cursor, og5 offsetMapping, hv6 value, rd3 state, cg6 brush, byte kind) {
        this.cursor = cursor;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.state = state;
        this.brush = brush;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
