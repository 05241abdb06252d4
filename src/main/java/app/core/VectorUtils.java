package app.core;

/**
 * Helpers for ValueVector.
 */
public final class VectorUtils {
    private VectorUtils() {
    }

    /** A new vector with the same components, so changing one leaves the other as it was. */
    public static ValueVector copyVector(ValueVector vector) {
        ValueVector copy = vector.newVector();
        for (int i = 0; i < copy.size(); i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }
}
