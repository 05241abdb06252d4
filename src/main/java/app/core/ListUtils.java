package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * List helpers the files call by these names; each is the kotlin.collections function of the same job. The one
 * instance is the shared empty list (EmptyItems) under the name HomeScreenKt starts its lists with.
 */
public final class ListUtils extends EmptyItems {
    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static <T> T itemAt(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static Object firstOrNullAny(Iterable items) {
        return firstOrNull(items);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** last under the name LambdaDispatcher kind 3 calls. */
    public static <T> T E0(List<? extends T> list) {
        return last(list);
    }

    /** The last element; throws NoSuchElementException on an empty list. */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T lastOf(List<? extends T> list) {
        return last(list);
    }

    public static <T> T lastItem(List<? extends T> list) {
        return last(list);
    }

    public static <T> List<T> mutableCopy(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        for (T item : second) {
            result.add(item);
        }
        return result;
    }

    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** The smallest element by comparator, the first of equals; null when empty. */
    public static <T> T smallest(Comparator<? super T> comparator, Iterable<? extends T> items) {
        Iterator<? extends T> iterator = items.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        T min = iterator.next();
        while (iterator.hasNext()) {
            T next = iterator.next();
            if (comparator.compare(next, min) < 0) {
                min = next;
            }
        }
        return min;
    }

    /**
     * Joins the items' text. Mask bits mark arguments left at their default: 1 separator (", "),
     * 2 prefix, 4 postfix, 32 transform (toString).
     */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, ComposeFunction transform, int mask) {
        String sep = (mask & 1) != 0 ? ", " : separator;
        StringBuilder out = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                out.append(sep);
            }
            out.append((mask & 32) == 0 && transform != null ? transform.invoke(item) : item);
        }
        out.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return out.toString();
    }
    /** The items in order, each once (Kotlin's toSet: a LinkedHashSet). */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        Set<T> out = new LinkedHashSet<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    /** Kotlin's listOf(vararg): the items as a list. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return java.util.Arrays.asList(items);
    }

    /** The items as a new list (Kotlin's toList). */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    /** A copy of the collection as a list. */
    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The items in order without repeats (Kotlin's distinct). */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return new ArrayList<>(toSet(items));
    }
    /** The first item; an empty list is rejected. */
    public static <T> T first(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The items after the first count. */
    public static <T> List<T> drop(List<? extends T> list, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        return count >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(count, list.size()));
    }

    /** The items that are not null. */
    public static <T> List<T> filterNotNull(Iterable<? extends T> items) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    /** The first element of the list, or null when it is empty. */
    public static Object elementOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** At most the first count elements of list, in order. */
    public static <T> List<T> limit(List<? extends T> list, int count) {
        return take(list, count);
    }

    /** The sum of the numbers. */
    public static double sumOfDouble(java.util.List<Double> values) {
        double sum = 0.0;
        for (Double value : values) {
            sum += value;
        }
        return sum;
    }
    /** The texts at the given indices that exist and are non-null, joined by spaces; null when none. */
    public static Object pickFromIndices(List indices, List texts) {
        StringBuilder out = null;
        for (Object index : indices) {
            Object text = getOrNull(((Number) index).intValue(), texts);
            if (text != null) {
                out = out == null ? new StringBuilder() : out.append(' ');
                out.append(text);
            }
        }
        return out == null ? null : out.toString();
    }

    /** The numbers as a float array, in order (Kotlin's toFloatArray). */
    public static float[] toFloatArray(List values) {
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((Number) values.get(i)).floatValue();
        }
        return out;
    }
    /** collectionSizeOrDefault: the size of a collection, otherwise the default. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.sizeOrDefault(items, defaultSize);
    }

    /** A new buildList builder. */
    public static MutableListBuilder newBuilder() {
        return new MutableListBuilder();
    }

    /** The builder's contents as a read-only list. */
    public static List build(MutableListBuilder builder) {
        return java.util.Collections.unmodifiableList(new ArrayList<>(builder));
    }

    /** The values in ascending order, as a new list. */
    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) {
        List<T> list = toList(items);
        java.util.Collections.sort(list);
        return list;
    }

    /** The largest value, or null when there is none. */
    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> items) {
        T max = null;
        for (T item : items) {
            if (max == null || item.compareTo(max) > 0) max = item;
        }
        return max;
    }

    /** A new ArrayList holding items (kotlin's toMutableList). */
    public static <T> java.util.ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new java.util.ArrayList<>(items);
    }

    /** The items less the first that equals element (kotlin's Iterable.minus(element)). */
    public static java.util.ArrayList minus(Iterable items, Object element) {
        java.util.ArrayList result = new java.util.ArrayList();
        boolean removed = false;
        for (Object item : items) {
            if (!removed && java.util.Objects.equals(item, element)) {
                removed = true;
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Kotlin's windowed(size, step, partialWindows = true): lists of size items, each starting step items after the
     * one before, the last ones shorter when the list runs out (chunked(size) when step is size).
     */
    public static java.util.ArrayList chunked(List list, int size, int step) {
        java.util.ArrayList windows = new java.util.ArrayList();
        for (int start = 0; start < list.size(); start += step) {
            windows.add(new java.util.ArrayList(list.subList(start, Math.min(start + size, list.size()))));
        }
        return windows;
    }

    /** The largest item (Kotlin's max): throws NoSuchElementException for an empty list. */
    public static Object max(java.util.ArrayList items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return maxOrNull((Iterable) items);
    }

    /** The sort keys, then the key at the end (typed to the key so it is never taken for plus of two lists). */
    public static List<SortKey> plus(SortKey element, Collection<SortKey> items) {
        ArrayList<SortKey> result = new ArrayList<>(items);
        result.add(element);
        return result;
    }

    /** The first list's items, then the second's. */
    public static <T> List<T> concat(List<? extends T> first, List<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }

    /** toMutableList under the name SectionItems calls. */
    public static ArrayList copyToMutable(java.util.Collection items) {
        return toMutableList(items);
    }

    /** Kotlin's sortedWith: a new list of the items in comparator's order. */
    public static List sortedBy(Iterable items, java.util.Comparator comparator) {
        ArrayList sorted = new ArrayList();
        for (Object item : items) {
            sorted.add(item);
        }
        sorted.sort(comparator);
        return sorted;
    }
}
