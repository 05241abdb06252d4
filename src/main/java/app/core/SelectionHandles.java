package app.core;

public abstract class SelectionHandles {
    public static final Tag tag = new Tag("SelectionHandleInfo");

    // The packed offset keeps x in the high 32 bits and y in the low 32 bits; only y is moved up by one.
    public static final long decrementY(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) - 1.0f;
        long floatToRawIntBits = Float.floatToRawIntBits(intBitsToFloat);
        // y is masked to 32 bits so its sign extension cannot overwrite x in the high half.
        return (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | (floatToRawIntBits << 32);
    }
}
