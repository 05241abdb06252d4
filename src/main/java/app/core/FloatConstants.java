/*
 * Exposes an integer constant of zero; the NaN bit conversions in the initializer discard their
 * results.
 */
package app.core;

public abstract class FloatConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
