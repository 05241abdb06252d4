package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;

// Stand-in for kotlinx.coroutines.coroutineScope as the coroutine bodies call it (awaitBlock(block, continuation)):
// runs the two-argument body in a child scope and hands back its result once it and its children are done.
// As a broadcast target (AppBroadcastReceiver kind 7) it starts its work on each new (not replayed) broadcast.
public final class Launcher {
    private final Runnable work;

    public Launcher(Runnable work) {
        this.work = work;
    }

    public void launch() {
        work.run();
    }

    @SuppressWarnings("unchecked")
    public static Object awaitBlock(Object block, Continuation continuation) {
        Function2<CoroutineScope, Continuation<Object>, Object> body = block instanceof EffectFunction
                ? (s, c) -> ((EffectFunction) block).invoke(s, c)
                : (Function2<CoroutineScope, Continuation<Object>, Object>) block;
        return CoroutineScopeKt.coroutineScope(body, continuation);
    }

    /**
     * The suspend function whose frame SuspendContinuation4 is (it keeps a collector, a request source, a list and an
     * index into it, a target and an image result across its suspension); no file shows its body or calls it, so it throws.
     */
    public static Object execute(Object a, Object b, Object c, Object d, Continuation continuation) {
        throw new UnsupportedOperationException("Launcher.execute is in no file");
    }

    /** The average bitrate, in bits per second, of bytes that play for durationUs; unknown (-1) without both. */
    public static int computeBitrate(long bytes, long durationUs) {
        if (bytes <= 0 || durationUs <= 0) return -1;
        return (int) (bytes * 8_000_000L / durationUs);
    }

    /** Kotlin's listOf(vararg): a read-only list of the items in order. */
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    /** Kotlin's arrayListOf(vararg): a new ArrayList of the items in order (EntryCache's header values). */
    @SafeVarargs
    public static <T> java.util.ArrayList<T> arrayListOf(T... items) {
        return kotlin.collections.CollectionsKt.arrayListOf(items);
    }

    /** launch(scope, context, block) with its defaults mask, under the name the track menu's edit row calls. */
    public static Deferred2 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new Deferred2(CollectionUtils.launch(scope, context, block, defaults));
    }

    /** launch as a Kotlin caller hands it a suspend (CoroutineScope) -> Unit body (a Function2 on the JVM). */
    public static Deferred2 launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        return launch(scope, context, (Function2) block, defaults);
    }

    /** The list SwitchFactory kind 8 hands out, kept as it is given. */
    public static <T> java.util.List<T> wrap(java.util.List<T> list) {
        return list;
    }

    /** Kotlin's roundToInt for a float (Header's progress reveal height). */
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
