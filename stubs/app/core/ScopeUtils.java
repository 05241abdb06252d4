package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Stand-in for lifecycleScope and kotlinx's launch as the Java files call them (launch(scope, context,
// block, defaults) with block a two-argument coroutine body taking the scope and a continuation).
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static ActivityScope lifecycleScope(BaseActivity activity) {
        return activity.getLifecycleScope();
    }

    @SuppressWarnings("unchecked")
    public static Deferred2 launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> body = block instanceof EffectFunction
                ? (s, c) -> ((EffectFunction) block).invoke(s, c)
                : (Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) block;
        return new Deferred2(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, body));
    }
}
