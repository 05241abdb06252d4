package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Stand-in for Kotlin's collection helpers under their raw names; kotlin.collections does the work: Z0 sortedWith,
// b1 take, y0 distinct, L0 joinToString, X0 singleOrNull, G0 firstOrNull, E0 first, x0 contains, p1 withIndex,
// V0 plus, M0 last, C0 filterNotNull, h1 toIntArray, i1 toList.
public final class vn0 {
    private vn0() {
    }

    /** toList. */
    public static List i1(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static int[] h1(Collection<Integer> items) {
        return CollectionsKt.toIntArray(items);
    }

    public static Object M0(List items) {
        return CollectionsKt.last(items);
    }

    public static List Z0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List b1(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static List y0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    /** joinToString(separator, prefix, postfix, transform); mask bits 2, 4 and 32 leave prefix, postfix, transform out. */
    public static String L0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static Object X0(List items) {
        return CollectionsKt.singleOrNull(items);
    }

    public static Object G0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object E0(List items) {
        return CollectionsKt.first(items);
    }

    public static boolean x0(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static Iterable p1(Iterable items) {
        return CollectionsKt.withIndex(items);
    }

    public static ArrayList V0(Collection items, Iterable more) {
        return new ArrayList(CollectionsKt.plus(items, more));
    }

    /** filterNotNull. */
    public static List C0(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }
}
