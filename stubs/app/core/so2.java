package app.core;

// Stand-in under a raw name for a block over a lazy list state (kind 4): it gives the state the scrolling reads.
public final class so2 implements NoArgFunction {
    public final tc3 state;
    public final byte kind;

    public so2(tc3 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state;
    }
}
