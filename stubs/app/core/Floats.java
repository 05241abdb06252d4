package app.core;

// Stand-in for the small arithmetic, hash, text and composer-update steps that the compiler outlined
// from Kotlin and Compose code, under the one name the files call them by.
public final class Floats {
    private Floats() {
    }

    /** (a - b) * t + base: a step from b towards a by fraction t, as lerp/smoothing write it. */
    public static float interpolate(float a, float b, float t, float base) {
        return (a - b) * t + base;
    }

    /** The end of a withTransform block (DrawStates.restore) under the name ActionFunction2 calls. */
    public static void restoreCanvas(DrawingContext context, long size) {
        DrawStates.restore(context, size);
    }

    public static float smooth(float target, float current, float coefficient, float base) {
        return (target - current) * coefficient + base;
    }

    /** (value - whole) * width + base: the fraction of value past its whole part, scaled. */
    public static float lerp(float value, int whole, float width, float base) {
        return (value - whole) * width + base;
    }

    /** (acc + Float.hashCode(value)) * factor: one step of a data class's hashCode. */
    public static int mixHash(float value, int acc, int factor) {
        return CanvasState.mixHash(value, acc, factor);
    }

    public static int hashStep(float value, int acc, int factor) {
        return CanvasState.mixHash(value, acc, factor);
    }

    /** Updater.set of the composite key hash on the node being composed. */
    public static void setInt(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        target.apply(Integer.valueOf(hash), key);
    }

    public static void applyKeyHash(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        setInt(hash, composer, key, target);
    }

    public static void setCompositeHash(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        setInt(hash, composer, key, target);
    }

    public static void updateCompoundHash(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        setInt(hash, composer, key, target);
    }

    public static void updateHash(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        setInt(hash, composer, key, target);
    }

    public static IllegalStateException stateError(String message) {
        return new IllegalStateException(message);
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String buildPrefix(String a, String b, String c, String d, String e) {
        return builderOf(a, b, c, d, e).toString();
    }
}
