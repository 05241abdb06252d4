package app.core;

// Stand-in for the Kotlin data-class hashCode steps under the name the files use: each adds one field's
// hash to the running value and multiplies by the factor.
public final class HashCodes {
    private HashCodes() {
    }

    /** (acc + value.hashCode()) * factor. */
    public static int addStringHash(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    /** (acc + Float.hashCode(value)) * factor. */
    public static int combineFloat(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    /** (acc + value.hashCode()) * factor; AddonManifest's step for a non-null string field. */
    public static int combine(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    /** (acc + Boolean.hashCode(value)) * factor. */
    public static int combineFlag(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }
}
