package app.core;

// Stand-in for the linear-interpolation helper (androidx.compose.ui.util.lerp shape) under the name the files use.
public final class CanvasState {
    private CanvasState() {
    }

    /** The ordinal of a protobuf-lite runtime request numbered method (numbers start at 1). */
    public static int methodOrdinal(int method) {
        return method - 1;
    }

    /** (to - from) * fraction + base: with base == from, the value a fraction of the way from from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Appends the four parts in order. */
    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the four parts in order. */
    public static void appendTwo(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder buildPrefix(String first, String second, String third, String fourth, String fifth) {
        return newBuilder(first, second, third, fourth, fifth);
    }

    /** Appends the four parts in order and returns the text. */
    public static String appendSuffix(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /** (acc + Float.hashCode(value)) * factor: one step of a data class's hashCode. */
    public static int mixHash(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    public static int combine(float value, int acc, int factor) {
        return mixHash(value, acc, factor);
    }

    public static int combineHash(float value, int acc, int factor) {
        return mixHash(value, acc, factor);
    }

    public static int hashFloat(float value, int acc, int factor) {
        return mixHash(value, acc, factor);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        return newBuilder(first, second, third, fourth, fifth);
    }

    /** (to - from) * fraction + base, as interpolate: used to smooth a value towards a target. */
    public static float blend(float to, float from, float fraction, float base) {
        return interpolate(to, from, fraction, base);
    }

    /** (to - from) * fraction + base, as interpolate: with base == from, a crossfade from from to to. */
    public static float lerp(float to, float from, float fraction, float base) {
        return interpolate(to, from, fraction, base);
    }

    /** The map's value for key, or null when it has none. A String id also finds the entry stored under
     * its CacheKey3 (maps of tracks are keyed by the id wrapped as a CacheKey3). */
    public static Object getOrNull(Object key, java.util.Map map) {
        Object value = map.get(key);
        if (value == null && key instanceof String) {
            value = map.get(new CacheKey3((String) key));
        }
        return value;
    }

    /** Kotlin's map get with a TrackId key (a value class, passed as its String): the value for that id, or null. */
    public static Object lookup(String id, java.util.Map map) {
        return map.get(new TrackId(id));
    }

    /** A count with its unit, e.g. "10 filters" for (10, " filters"). */
    public static String countLabel(int count, String suffix) {
        return count + suffix;
    }

    /** count followed by suffix, e.g. 3 and " songs added" give "3 songs added". */
    public static String prefixCount(int count, String suffix) {
        return countLabel(count, suffix);
    }

    /** Sets the node's composite key hash and closes that step (Compose's Updater.set for the hash). */
    public static void applyKeyHash(int keyHash, Object composer, Key2 key, Object sameComposer) {
        SharedHelpers.set((Composer) composer, key, keyHash);
        SharedHelpers.markKeyHash((Composer) composer);
    }

    /** The constants 1..count of an enum kept as plain ints (the array its when-tables are sized by). */
    public static int[] entries(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Modifier.padding(horizontal, vertical) under the name some settings bodies call; mask marks the axes left at 0. */
    public static Modifier2 paddingSymmetric(Modifier2 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal(base, horizontal, vertical, mask);
    }

    /** Modifier.padding(start, top, end, bottom) under the name some settings bodies call; mask marks the sides left at 0. */
    public static Modifier2 paddingSides(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return Padding.edges(base, start, top, end, bottom, mask);
    }

    /** Sets the node's composite key hash and closes that step, under another name some files call. */
    public static void updateKeyHash(int keyHash, Object composer, NodeSetter key, Object sameComposer) {
        NodeUpdater.applyKeyHash(keyHash, composer, key, sameComposer);
    }

    /** The ordinal of an enum value that the compiled code carries as an int (its ordinal plus one). */
    public static int toOrdinal(int value) {
        return value - 1;
    }

    /** toOrdinal under the name the preferences serializer calls. */
    public static int ordinal(int value) {
        return toOrdinal(value);
    }

    /** Appends the first label and value, then the second label and value. */
    public static void appendLabeledInts(StringBuilder builder, String firstLabel, int first, String secondLabel, int second) {
        builder.append(firstLabel).append(first).append(secondLabel).append(second);
    }

    /** A field descriptor's properties: a read-only copy of the map given (LogEventEncoder). */
    public static java.util.Map toProperties(java.util.Map map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(map));
    }

    /** The number followed by its suffix, under the name the sleep picker and the listening story call. */
    public static String withSuffix(int value, String suffix) {
        return Floats.withSuffix(value, suffix);
    }

    /** (start + (stop - start) * fraction) * scale: a value a fraction of the way from start to stop, scaled (WaveCalculator's dot radius). */
    public static float lerpScaled(float fraction, float start, float stop, float scale) {
        return (start + (stop - start) * fraction) * scale;
    }

    /** The IllegalStateException with message, for the caller to throw. */
    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }

    public static IllegalStateException illegalState(String message) {
        return newIllegalState(message);
    }

    /** The end of a withTransform block (DrawStates.restore) under the name LyricsRenderer calls. */
    public static void restore(DrawingContext context, long size) {
        DrawStates.restore(context, size);
    }

    public static void setCompositeHash(int hash, ComposerImpl composer, Key2 key, ComposerImpl target) {
        Floats.setCompositeHash(hash, composer, key, target);
    }

    /** Starts a replaceable group with the key and puts a spacer of the height in it (Header's folder title). */
    public static void groupWithSpacer(ComposerImpl composer, int key, Modifier2 base, float height, ComposerImpl target) {
        composer.startReplaceableGroup(key);
        MathUtils.spacer(target, Padding.height(base, height));
    }
}
