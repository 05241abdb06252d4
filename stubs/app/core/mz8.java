package app.core;

// Stand-in under an obfuscated name for two Compose helpers the files call through it: q0 is
// composableLambda(key, block) and Q is Spacer(modifier).
public final class mz8 {
    private mz8() {
    }

    public static ComposableLambdaImpl q0(int key, Object block, Object composer) {
        return MathUtils.composableLambda(key, block, composer);
    }

    public static void Q(Object composer, Modifier2 modifier) {
        MathUtils.spacer(composer, modifier);
    }

    /** Kotlin's start until end: the ints from start up to end, end left out, step 1. */
    public static ez2 v0(int start, int end) {
        return new ez2(kotlin.ranges.RangesKt.until(start, end));
    }

    /** Kotlin's progression step n: the same ints taken every n. */
    public static ez2 t0(ez2 range, int step) {
        return new ez2(kotlin.ranges.RangesKt.step(range.progression, step));
    }
}
