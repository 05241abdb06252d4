package app.core;

/** The semantics block of a clickable label (kind 12): its role is a button. Accessibility reads it; nothing else does. */
public final class ButtonSemantics implements ValueCallback {
    public final byte kind;

    public ButtonSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object properties) {
        return kotlin.Unit.INSTANCE;
    }
}
