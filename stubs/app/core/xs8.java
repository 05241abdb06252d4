package app.core;

// Stand-in for Compose's background modifier under the obfuscated name some files call: c(modifier, color,
// shape), b(modifier, brush, shape, mask) and d(color, modifier) with the rectangle shape; DeferredFactory does the work. A merges rulers' values.
public final class xs8 {
    private xs8() {
    }

    public static Modifier2 c(gc4 base, long color, Object shape) {
        return DeferredFactory.background((Modifier2) base, color, shape);
    }

    /** background(brush, shape, alpha) with its defaults mask (2 the rectangle shape, 4 full alpha). */
    public static Modifier2 b(gc4 base, Object brush, Object shape, int mask) {
        return DeferredFactory.background((Modifier2) base, brush, (mask & 2) != 0 ? Shapes.RECTANGLE : shape, mask);
    }

    public static Modifier2 d(long color, gc4 base) {
        return DeferredFactory.background((Modifier2) base, color, Shapes.RECTANGLE);
    }

    /** Compose's listSaver(save, restore): a value saved as a list. */
    public static wx3 y(kotlin.jvm.functions.Function2 save, kotlin.jvm.functions.Function1 restore) {
        return new wx3(save, restore);
    }

    /**
     * Compose's mergeRulers (SelectionFilter, a derived ruler): of the rulers' values where scope places, the greatest
     * (useGreater) or the least; defaultValue when none of them has a value.
     */
    public static float A(w35 scope, boolean useGreater, wp2[] rulers, float defaultValue) {
        float merged = Float.NaN;
        for (wp2 ruler : rulers) {
            float value = scope.current(ruler, Float.NaN);
            if (!Float.isNaN(value)) {
                merged = Float.isNaN(merged) ? value : useGreater ? Math.max(merged, value) : Math.min(merged, value);
            }
        }
        return Float.isNaN(merged) ? defaultValue : merged;
    }
    /** Modifier.drawWithContent(onDraw). */
    public static Modifier2 l(gc4 base, de2 onDraw) {
        return DeferredFactory.drawWithContent((Modifier2) base, (kotlin.jvm.functions.Function1) onDraw);
    }
}
