package app.core;

// Stand-in under an obfuscated name for the lambda class ComposeHelpers' list state builds: kind 29 is the side
// effect that hands the remembered list state to the local's owner, when one is provided.
public final class oc implements ClickAction {
    public final yx4 owner;
    public final ListState state;
    public final byte kind;

    public oc(yx4 owner, ListState state, byte kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 29) {
            throw new IllegalStateException("no oc of kind " + this.kind);
        }
        if (this.owner != null) {
            this.owner.attach(this.state);
        }
        return kotlin.Unit.INSTANCE;
    }
}
