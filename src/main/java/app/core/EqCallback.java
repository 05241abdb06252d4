package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The name under which the first commit's EqualizerKt makes the equaliser page's two callbacks; they are
 * DispatchLambda2's kinds 3 (import the EQ file the picker returns) and 4 (save the edited bands as a preset),
 * which run them.
 */
public final class EqCallback implements Function1 {
    public final DispatchLambda2 lambda;

    public EqCallback(Object a, Object b, Object c, Object d, byte kind) {
        this.lambda = new DispatchLambda2(a, b, c, d, kind);
    }

    @Override
    public final Object invoke(Object arg) {
        return lambda.invoke(arg);
    }
}
