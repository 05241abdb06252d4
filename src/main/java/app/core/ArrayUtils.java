package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Array and collection helpers the files call by these names (the kotlin.collections functions of the same jobs).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The items in order, each once. */
    public static <T> Set<T> toSet(T[] items) {
        Set<T> out = new LinkedHashSet<>();
        for (T item : items) {
            out.add(item);
        }
        return out;
    }

    /** The items in order, each once. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return ListUtils.toSet(items);
    }

    /** The list's first element; an empty list throws NoSuchElementException ("List is empty."). */
    public static <T> T first(java.util.List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The list's last element; an empty list throws NoSuchElementException ("List is empty."). */
    public static <T> T last(java.util.List<? extends T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** Kotlin's list + list: the first list's items, then the second's. */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Collection<? extends T> items) {
        ArrayList<T> out = new ArrayList<>(first.size() + items.size());
        out.addAll(first);
        out.addAll(items);
        return out;
    }

    /** first followed by the items. */
    public static <T> ArrayList<T> plus(T first, Collection<? extends T> items) {
        ArrayList<T> out = new ArrayList<>(items.size() + 1);
        out.add(first);
        out.addAll(items);
        return out;
    }

    /** The non-null items in order (kotlin filterNotNull on an array). */
    public static <T> ArrayList<T> filterNotNull(T[] items) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    /** Sets every element to 0 (kotlin.collections.fill). */
    public static void clear(float[] values) {
        java.util.Arrays.fill(values, 0.0f);
    }

    /** A new list of the items, in their iteration order. */
    public static <T> java.util.List<T> toList(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }

    /** Whether the value occurs in the array. */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, java.util.List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** A new ArrayList holding the collection's elements in order. */
    public static <T> ArrayList<T> toArrayList(java.util.Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The items sorted with the comparator into a new list, equal items in their given order (Kotlin's sortedWith). */
    public static <T> java.util.List<T> sortedWith(Iterable<? extends T> items, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** Kotlin's firstOrNull: the list's first item, or null when it is empty. */
    public static Object firstOrNull(java.util.List<?> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The list's numbers as a long array (Kotlin's toLongArray). */
    public static long[] toLongArray(java.util.List values) {
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) values.get(i)).longValue();
        }
        return result;
    }

    /** The items in order without repeats (Kotlin's distinct), as HomeScreenKt's mood chips call it. */
    public static <T> java.util.List<T> distinct(Iterable<? extends T> items) {
        return ListUtils.distinct(items);
    }

    /** The first count items (Kotlin's take). */
    public static <T> java.util.List<T> take(Iterable<? extends T> items, int count) {
        return ListUtils.take(items, count);
    }

    /** Kotlin's joinToString under the name HomeScreenKt calls (mask bits as ListUtils.joinToString's). */
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, ComposeFunction transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
