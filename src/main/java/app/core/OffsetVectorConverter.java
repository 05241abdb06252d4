package app.core;

/**
 * The two halves of AnimationDefaults' offset converter (DEFAULT_SPRING): kind 9 turns a boxed offset into the
 * two-float vector an animation runs on (an unspecified offset into AnimationDefaults.UNSPECIFIED_OFFSET), kind 10
 * turns the vector back into an offset.
 */
public final class OffsetVectorConverter implements ArgCallback {
    /** Compose's Offset.Unspecified: both floats NaN. */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final byte kind;

    public OffsetVectorConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 9) {
            long packed = ((PackedOffset) value).packed;
            if (packed == UNSPECIFIED) {
                return AnimationDefaults.UNSPECIFIED_OFFSET;
            }
            return new FloatVector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
        }
        FloatVector2 vector = (FloatVector2) value;
        return new PackedOffset(EffectHelper.pack(vector.v1, vector.v2));
    }
}
