package app.core;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the obfuscated name some coroutine bodies extend.
public abstract class nq6 extends SuspendLambdaBase {
    public nq6(int arity, py0 completion) {
        super(arity, completion);
    }
}
