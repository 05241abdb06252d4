package app.core;

// Stand-in for Tink's HashType proto enum as CurveConfig reads it: each hash with its wire number.
public enum HashAlgorithm {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5), UNRECOGNIZED(-1);

    public final int number;

    HashAlgorithm(int number) {
        this.number = number;
    }

    /** The hash with this wire number, or null for a number no hash has. */
    public static HashAlgorithm forNumber(int number) {
        for (HashAlgorithm algorithm : values()) {
            if (algorithm.number == number && algorithm != UNRECOGNIZED) {
                return algorithm;
            }
        }
        return null;
    }
}
