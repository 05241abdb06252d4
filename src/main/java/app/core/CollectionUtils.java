package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Small helpers for lists, rounding and launching coroutines.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The row a context menu builder lists between groups of items (ContextMenuScope.separator()). */
    public static final Object SEPARATOR = SeparatorItem.INSTANCE;

    /** The size of a collection, else the given default (for iterables of unknown size). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSize(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int capacityFor(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int defaultCapacity(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int estimateSize(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int listSize(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int mapCapacity(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOr(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    /** A new list builder (kotlin's buildList): items are added to it, then buildList hands it on. */
    public static EntryList newListBuilder() {
        return new EntryArrayList();
    }

    /** The list the builder holds. */
    public static EntryList buildList(EntryList builder) {
        return builder;
    }

    static final class EntryArrayList extends ArrayList implements EntryList {
    }

    /** A read-only list of the given items. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    /** listOf(vararg ids) as Kotlin files call it with an array of ints (HomeScreenKt2's art ids): the ids, not the array. */
    public static List<Integer> listOf(Integer[] items) {
        return listOfAll(items);
    }

    public static <T> List<T> listOfAll(T[] items) {
        return listOf(items);
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> listOfOne(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfSingle(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleList(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singleton(T item) {
        return Collections.singletonList(item);
    }

    /** The non-null items, in order. */
    public static <T> List<T> listOfNotNull(T[] items) {
        ArrayList<T> out = new ArrayList<>(items.length);
        for (T item : items) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    public static <T> List<T> listOfNotNull(T item) {
        return item == null ? Collections.emptyList() : Collections.singletonList(item);
    }

    /** The first n items. */
    public static <T> List<T> take(Iterable<T> iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList<T> out = new ArrayList<>();
        Iterator<T> it = iterable.iterator();
        while (out.size() < n && it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    public static Object first(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    public static Object firstOrNull(Iterable iterable) {
        Iterator it = iterable.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
        if (items instanceof Collection) {
            return target.addAll((Collection<? extends T>) items);
        }
        boolean changed = false;
        for (T item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Removes the items the predicate accepts; true when any was removed. */
    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        boolean removed = false;
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (predicate.invoke(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Checks a range of a list of the given size. */
    public static void rangeCheck(int size, int toIndex) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void indexOverflow() {
        throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwOverflow() {
        throwCountOverflow();
    }

    /** Rounds half up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static long roundToLong(float value) {
        return roundToLong((double) value);
    }

    /** Rounds to the nearest whole number, halves to even. */
    public static float round(float value) {
        return (float) Math.rint(value);
    }

    public static double round(double value) {
        return Math.rint(value);
    }

    /** Rounds to the nearest whole number. */
    public static float quantize(float value) {
        return Math.round(value);
    }

    /** The key code of a key event packed as a key value. */
    public static long keyOf(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** A read-only view of a setting's state. */
    public static ReadOnlyStateCell readOnly(StateFlow flow) {
        return new ReadOnlyStateCell(flow);
    }

    /** A read-only view of the state flow. */
    public static ReadOnlyStateFlow asReadOnly(StateFlow flow) {
        return new ReadOnlyStateFlow(flow);
    }

    /** AnimatedVisibility (VisibilityAnimations') under the name HomeScreenKt shows its explore backdrop by. */
    public static void animatedVisibility(boolean visible, Modifier2 modifier, FlowChannel enter, FlowSource exit, String label, ComposableLambdaImpl content,
            Object composer, int changed, int defaults) {
        VisibilityAnimations.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** Starts block in scope, in context when given. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * launch for a coroutine body (re2): it takes its scope as a LayoutProvider and its
     * continuation as a py0, so both are handed to it in those forms.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, re2 block, int defaults) {
        Function2<Object, Object, Object> body = (launched, continuation) -> {
            CoroutineScope inner = (CoroutineScope) launched;
            Continuation<Object> completion = (Continuation<Object>) continuation;
            LayoutProvider provider = new LayoutProvider() {
                @Override
                public LayoutTarget getTarget() {
                    return new CompositionScope.Context(inner.getCoroutineContext());
                }

                @Override
                public CoroutineContext getCoroutineContext() {
                    return inner.getCoroutineContext();
                }
            };
            py0 resume = new py0() {
                @Override
                public CoroutineContext getContext() {
                    return completion.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    completion.resumeWith(result);
                }
            };
            return block.invoke(provider, resume);
        };
        return launch(scope, context, body, defaults);
    }

    public static Job launchTask(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return launch(scope, context, block, defaults);
    }

    public static Job startJob(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return launch(scope, context, block, defaults);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.async(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** Runs block in context and gives its result (a suspend call). */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object runInContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return withContext(context, block, continuation);
    }

    /** Starts a coroutine body written against the two-argument function stand-in (scope, continuation). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, EffectFunction block, int defaults) {
        Function2<Object, Object, Object> body = block::invoke;
        return launch(scope, context, body, defaults);
    }

    /** launch for Callback3, which is both an EffectFunction and a Function2 (VideoPlayer's effects take it as one). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Callback3 block, int defaults) {
        return launch(scope, context, (Function2) block, defaults);
    }

    /** The context's animation duration scale (Compose's MotionDurationScale); none is set here, so 1. */
    public static float durationScale(kotlin.coroutines.CoroutineContext context) {
        return 1.0F;
    }

    /** launch under the name LambdaDispatcher kind 4 calls. */
    public static Job M(CoroutineScope scope, CoroutineContext context, EffectFunction block, int defaults) {
        return launch(scope, context, block, defaults);
    }

    /** The items as a read-only list; an empty input gives the shared empty list. */
    public static <T> List<T> toNonEmpty(List<T> items) {
        return items.isEmpty() ? kotlin.collections.CollectionsKt.emptyList() : java.util.Collections.unmodifiableList(items);
    }

    /** A new list builder (buildList's receiver). */
    public static MutableStringList create() {
        return new MutableStringList();
    }

    /** The builder's parts as a read-only list. */
    public static List<String> join(MutableStringList parts) {
        return java.util.Collections.unmodifiableList(parts);
    }

    /** buildList's builder. */
    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    /** The list a buildList block filled. */
    public static ListBuilder build(ListBuilder builder) {
        return builder;
    }

    /** createListBuilder under the name HomeScreenKt takes it by. */
    public static MutableItemList builder() {
        return createListBuilder();
    }

    /** The list a buildList block filled (HomeScreenKt's builder). */
    public static java.util.List build(MutableItemList builder) {
        return builder;
    }

    /** A new, empty mutable list. */
    public static ItemList newList() {
        return new ItemList();
    }

    /** A read-only view of the list's items. */
    public static java.util.List unmodifiable(ItemList list) {
        return java.util.Collections.unmodifiableList(list.items);
    }

    /**
     * An animation frame's value copied into the animatable's own state (Compose's AnimationScope.updateState); the
     * stand-in animatable keeps its velocity as a plain Float of its own, so the frame's vector is not copied.
     */
    public static void syncState(PendingAction frame, Animatable2.VelocityHolder state) {
        state.valueState.setValue(frame.valueState.getValue());
    }

    /** BlurEffect(radiusX, radiusY, edgeTreatment) on the drawn content (no input effect), as a layer's render effect. */
    public static BlurFilter createBlur(float radiusX, float radiusY, int edgeTreatment) {
        return new BlurFilter(null, radiusX, radiusY, edgeTreatment);
    }
}
