package app.core;

/** Restart blocks of one argument, by kind: 1 calls a composable lambda again with its argument and changed | 1. */
public final class ArgumentRestart implements EffectFunction {
    public final Object receiver;
    public final Object first;
    public final int changed;
    public final byte kind;

    public ArgumentRestart(Object receiver, Object first, int changed, byte kind) {
        this.receiver = receiver;
        this.first = first;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind == 1) {
            return ((ComposableLambdaImpl) receiver).invokeComposableWithArg(first, (Composer) composer, changed | 1);
        }
        throw new IllegalStateException("ArgumentRestart kind " + kind + " has no body");
    }
}
