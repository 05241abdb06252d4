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
}
