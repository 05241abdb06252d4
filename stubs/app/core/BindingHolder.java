package app.core;

// Stand-in for Compose's platform KeyMapping, which falls back to a delegate mapping (a KeyBindings).
public final class BindingHolder {
    public final Object delegate;

    public BindingHolder(Object delegate) {
        this.delegate = delegate;
    }
}
