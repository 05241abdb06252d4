package app.core;

// Stand-in for Kotlin's progression helper under its raw name: y is getProgressionLastElement(start, end, step),
// the last value a loop from start by step reaches without passing end; q is compareBy(selectors); b is Compose's
// Canvas(modifier, onDraw).
public final class fb8 {
    private fb8() {
    }

    public static int y(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    public static java.util.Comparator q(kotlin.jvm.functions.Function1... selectors) {
        return kotlin.comparisons.ComparisonsKt.compareBy((kotlin.jvm.functions.Function1[]) selectors);
    }

    /** minOf(a, b). */
    public static Comparable H(Comparable a, Comparable b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    /** Canvas(modifier, onDraw). */
    public static void b(gc4 modifier, de2 onDraw, Object composer, int changed) {
        Drawing.Canvas((Modifier2) modifier, onDraw, (Composer) composer, changed);
    }

    /** Coil's AsyncImage(url, ...) at a size: EffectHelpers draws it. */
    public static void k(String url, int size, gc4 modifier, ColorMatrixFilter filter, Object placeholder, boolean crossfade,
                         int alpha, ScaleMode scale, java.util.List fallbacks, Object composer, int changed, int defaults) {
        EffectHelpers.asyncImage(url, size, (Modifier2) modifier, filter, placeholder, crossfade, alpha, scale, fallbacks, composer,
                changed, defaults);
    }

    /** LazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, ..., content): EffectHelper's lazy list. */
    public static void e(gc4 modifier, Object state, Object contentPadding, Object arrangement, Object alignment, Object fling,
                         boolean userScrollDisabled, Object overscroll, de2 content, Object composer, int changed, int defaults) {
        EffectHelper.lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, overscroll, content,
                composer, changed, defaults);
    }

    /** LazyRow, the same arguments: the runner composes every item in order, as for the column. */
    public static void f(gc4 modifier, Object state, Object contentPadding, Object arrangement, Object alignment, Object fling,
                         boolean userScrollDisabled, Object overscroll, de2 content, Object composer, int changed, int defaults) {
        EffectHelper.lazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, userScrollDisabled, overscroll, content,
                composer, changed, defaults);
    }
}
