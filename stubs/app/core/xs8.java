package app.core;

// Stand-in for Compose's background modifier under the obfuscated name some files call: c(modifier, color,
// shape) and d(color, modifier) with the rectangle shape; DeferredFactory does the work.
public final class xs8 {
    private xs8() {
    }

    public static Modifier2 c(gc4 base, long color, Object shape) {
        return DeferredFactory.background((Modifier2) base, color, shape);
    }

    public static Modifier2 d(long color, gc4 base) {
        return DeferredFactory.background((Modifier2) base, color, Shapes.RECTANGLE);
    }

    /** Compose's listSaver(save, restore): a value saved as a list. */
    public static wx3 y(kotlin.jvm.functions.Function2 save, kotlin.jvm.functions.Function1 restore) {
        return new wx3(save, restore);
    }
}
