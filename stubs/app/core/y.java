package app.core;

// Stand-in under a raw name for a composable's restart block; kind 10 composes the dialog layout's content again
// (DialogWindowLayout.java's DialogWindowLayout.a) with the changed flags it was given.
public final class y implements re2 {
    public final Object target;
    public final int changed;
    public final byte kind;

    public y(Object target, int changed, byte kind) {
        this.target = target;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ((DialogWindowLayout) this.target).a(li0.c0(this.changed | 1), (at0) composer);
        return kotlin.Unit.INSTANCE;
    }
}
