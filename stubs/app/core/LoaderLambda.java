package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stand-in for the coroutine body Compose's font-list load is launched with (kind 5): it runs the load's fonts
// through (ResultCollector.process).
public final class LoaderLambda implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final ResultCollector load;
    public final byte kind;

    public LoaderLambda(ResultCollector load, Continuation<?> completion, byte kind) {
        this.load = load;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return load.process(continuation);
    }
}
