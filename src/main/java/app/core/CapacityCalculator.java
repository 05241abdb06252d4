package app.core;

/**
 * Steps of a data-class hash code: each step adds a field's hash to the running value and
 * multiplies by the factor, i.e. (acc + value.hashCode()) * multiplier. The value must be
 * non-null (nullable fields are folded in by the caller). All names share ObjectHashing's step.
 */
public final class CapacityCalculator {
    private CapacityCalculator() {
    }

    private static int step(Object value, int acc, int multiplier) {
        return ObjectHashing.combine(value, acc, multiplier);
    }

    public static int hashList(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int mixList(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int mixHash(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int hashObject(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int hashWith(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int combineList(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int mixHashList(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    public static int mixListHash(Object value, int acc, int multiplier) {
        return step(value, acc, multiplier);
    }

    /** The sum of the four lengths: the capacity a builder needs for all four parts. */
    public static int e(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /** A grown array length: length * numerator / denominator + extra, and at least minimum. */
    public static int newCapacity(int length, int numerator, int denominator, int extra, int minimum) {
        return Math.max(length * numerator / denominator + extra, minimum);
    }

    /** Builds the format and declares it on the track (ExtractorWrapper). */
    public static void writeFormat(FormatBuilder builder, TrackOutput output) {
        output.setFormat(new Format(builder));
    }

    /** A mutable copy of a frozen message list, with room to grow: twice its size, or 10 when empty. */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.takeFirst(size == 0 ? 10 : size * 2);
    }
}
