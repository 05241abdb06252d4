package app.core;

// Stand-in for the composable lambda bodies (ComposableSingletons) under their raw name: each kind is one body a
// ComposableLambdaImpl runs; the bodies of kinds 14 and 16 to 18 are in no file, so each composes nothing.
public final class cs0 implements ComposableFunction2<Object, Object, Object> {
    public final byte kind;

    public cs0(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
