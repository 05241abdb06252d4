package app.core;

/** Restart block of a composable lambda called with two arguments: calls it again with them and changed | 1. */
public final class PairRestart implements EffectFunction {
    public final ComposableLambdaImpl lambda;
    public final Object first;
    public final Object second;
    public final int changed;

    public PairRestart(ComposableLambdaImpl lambda, Object first, Object second, int changed) {
        this.lambda = lambda;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return lambda.invokeComposableWithValues(first, second, (Composer) composer, changed | 1);
    }
}
