package app.core;

/** Text of an item when items are joined: kind 1 takes a cue line's text. */
public final class JoinTransform implements ComposeFunction {
    public final byte kind;

    public JoinTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (this.kind == 1) {
            return ((CueLine) item).text;
        }
        return String.valueOf(item);
    }
}
