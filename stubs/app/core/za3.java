package app.core;

// Stand-in under an obfuscated name for the lambda class ComposeHelpers' list state builds: kind 1 makes a new
// list state at the first item (with the prefetch strategy captured).
public final class za3 implements ClickAction {
    public final Object captured;
    public final byte kind;

    public za3(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("no za3 of kind " + this.kind);
        }
        return new ListState(0, 0);
    }
}
