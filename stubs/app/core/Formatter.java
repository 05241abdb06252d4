package app.core;

// Stand-in for the string-building helper (a StringBuilder sequence) under the name the files use.
public final class Formatter {
    private Formatter() {
    }

    /** prefix, the number, then suffix ("Keeping " 45 "%" gives "Keeping 45%"). */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix, the number, then suffix, for a long ("Quality Mode (" 700 ")"). */
    public static String format(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + first + separator + second, e.g. join(400, 200, "w", "x") is "w400x200". */
    public static String join(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String format(int first, int second, String prefix, String separator) {
        return join(first, second, prefix, separator);
    }

    /** (acc + hash of value) * factor: one step of a data class's hashCode; null counts 0. */
    public static int hashString(int acc, int factor, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** value scaled by base less index steps (base - index * step), e.g. a fanned card's width: 0.64, 0.59, 0.54 of it. */
    public static float stepScale(int index, float step, float base, float value) {
        return (base - index * step) * value;
    }

    /** (acc + Boolean.hashCode(value)) * factor. */
    public static int hashBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** Appends value and suffix and returns the text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the text. */
    public static String append(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(int value, String suffix, StringBuilder builder) {
        return append(value, suffix, builder);
    }

    public static String appendInt(int value, String suffix, StringBuilder builder) {
        return append(value, suffix, builder);
    }

    public static String appendIntAndClose(int value, String suffix, StringBuilder builder) {
        return append(value, suffix, builder);
    }

    public static String appendWithSuffix(int value, String suffix, StringBuilder builder) {
        return append(value, suffix, builder);
    }

    /** Appends value and suffix and returns the text. */
    public static String appendLast(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** (acc + Long.hashCode(value)) * factor. */
    public static int combineHash(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int hashLong(int acc, int factor, long value) {
        return combineHash(acc, factor, value);
    }

    public static int mixHashLong(int acc, int factor, long value) {
        return combineHash(acc, factor, value);
    }

    public static int mixHash(int acc, int factor, String value) {
        return hashString(acc, factor, value);
    }

    /** prefix + value + suffix. */
    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static int mixString(int acc, int factor, String value) {
        return hashString(acc, factor, value);
    }

    /** (acc + Double.hashCode(value)) * factor: one step of a data class's hashCode. */
    public static int hashDouble(double value, int acc, int factor) {
        return (acc + Double.hashCode(value)) * factor;
    }

    /** Appends prefix, value and suffix in order. */
    public static void appendDouble(StringBuilder builder, String prefix, double value, String suffix) {
        builder.append(prefix).append(value).append(suffix);
    }

    public static int mixHash(int acc, int factor, boolean value) {
        return hashBoolean(acc, factor, value);
    }

    /** (acc + hash of value) * factor: one step of a hashCode over a packed long. */
    public static int mix(int acc, int factor, long value) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /** Kotlin's string concatenation of two parts. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Kotlin's string concatenation of three parts. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Closes the open row node, then a spacer of height below it (MathUtils.closeThenSpacer). */
    public static void endWithSpacer(Object composer, boolean isNode, Modifier2 modifier, float height, Object sameComposer) {
        MathUtils.closeThenSpacer(composer, isNode, modifier, height, sameComposer);
    }

    /** The failure of encoding a value that no encoder is registered for (UnsupportedHandler throws it). */
    public static IllegalArgumentException unsupported(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    /** (position * spread - time) * period: the phase of a wave that travels outward as time grows (WaveCalculator). */
    public static float phase(float position, float spread, float time, float period) {
        return (position * spread - time) * period;
    }

    /** The "%,.<n>f" pattern BarChart formats its values with: prefix, n, suffix. */
    public static String formatPattern(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }

    /** Closes the open layout node, then a spacer of the height (MathUtils.closeThenSpacer under BarChart's name). */
    public static void verticalSpacer(Object composer, boolean isNode, Modifier2 modifier, float height, Object sameComposer) {
        MathUtils.closeThenSpacer(composer, isNode, modifier, height, sameComposer);
    }

    /** prefix + first + middle + second ("N\u00ba 1 of 5"). */
    public static String concat(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** (from + (to - from) * fraction) * base: a size scaled between two factors. */
    public static float scaleLerp(float fraction, float from, float to, float base) {
        return (from + (to - from) * fraction) * base;
    }
}
