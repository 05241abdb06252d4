package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Stand-in for Kotlin helpers under their raw names: u is collectionSizeOrDefault (a collection's size, else the
// default), Z roundToInt, z/p a list builder and its build, h0 the count-overflow error, M launch (of a Function2, a hand-written body or a LayoutProvider body), m async, n0 withContext,
// O listOf(element), Q listOfNotNull(element).
public final class wn0 {
    private wn0() {
    }

    public static List Q(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    public static int u(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    public static int Z(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static List z() {
        return new ArrayList();
    }

    public static List p(List builder) {
        return Collections.unmodifiableList(builder);
    }

    public static void h0() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** launch(context, start, block) with the defaults the mask leaves out (bit 1 context, bit 2 start). */
    public static Job M(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    /**
     * launch for a hand-written coroutine body (an EffectFunction, such as SuspendStepLambda), or for a body that takes
     * its scope as a LayoutProvider (a suspend (LayoutProvider) -> Unit, such as WriteTransactionLambda).
     */
    public static Job M(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 ? null : context;
        if (block instanceof EffectFunction) {
            return CollectionUtils.launch(scope, ctx, (EffectFunction) block, mask);
        }
        re2 body = (provider, continuation) -> ((Function2) block).invoke(provider, continuation);
        return CollectionUtils.launch(scope, ctx, body, mask);
    }

    /** Snapshot.current: the runtime keeps no snapshots, so there is none. */
    public static ze6 D() {
        return null;
    }

    /** Snapshot.makeCurrentNonObservable(snapshot): the snapshot that was current before (none here). */
    public static ze6 R(ze6 snapshot) {
        return null;
    }

    /** Snapshot.restoreNonObservable(previous, nonObservable, observer): with no snapshots, nothing to restore. */
    public static void X(ze6 previous, ze6 nonObservable, de2 observer) {
    }

    /** withContext(context, block) with an explicit continuation. */
    public static Object n0(CoroutineContext context, Function2 block, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** async(context, start, block) with the defaults the mask leaves out (bit 1 context, bit 2 start). */
    public static AwaitableTask m(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        return new AwaitableTask(BuildersKt.async(scope, ctx, CoroutineStart.DEFAULT, block));
    }

    /** listOf(element). */
    public static List O(Object element) {
        return Collections.singletonList(element);
    }
    /** A button's label block (a_3.b): the label on one line, then the row's trailing content. */
    public static final ButtonLabel a_3 = new ButtonLabel();

    public static final class ButtonLabel {
        public void b(String label, Boolean singleLine, jy0 scope, te2 trailing, NoArgFunction action, Object composer, int changed) {
            Text.a(label, TextStyles.label, null, Color2.PRIMARY_TEXT, null, Boolean.TRUE.equals(singleLine) ? 1 : Integer.MAX_VALUE, (Composer) composer, 0, 0);
            if (trailing != null) {
                trailing.invoke(scope, composer, 0);
            }
        }
    }
}
