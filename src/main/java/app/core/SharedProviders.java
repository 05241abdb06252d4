package app.core;

/** Constant value providers. Kind 27 is the item card's scale without an expansion progress: always 1. */
public final class SharedProviders implements NoArgFunction {
    public final byte kind;

    public SharedProviders(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 1.0F;
    }
}
