package app.core;

/** Restart block of a composable lambda called with a flag among its arguments: calls it again with them and changed | 1. */
public final class MultiArgRestart implements EffectFunction {
    public final ComposableLambdaImpl lambda;
    public final Object first;
    public final Boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public MultiArgRestart(ComposableLambdaImpl lambda, Object first, Boolean flag, Object second, Object third, Object fourth, int changed) {
        this.lambda = lambda;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return lambda.invokeComposableWithFlags(first, flag, second, third, fourth, (Composer) composer, changed | 1);
    }
}
