/*
 * Builds shared animation constants once, when the class loads: a ClickHandlers pair of two offset
 * converters, a visibility threshold, and a default animation built from that threshold's high
 * half (0.01f). SPEC and THRESHOLD are aliases for the same objects.
 */
package app.core;

public abstract class AnimationDefaults {
    public static final FloatVector2 UNSPECIFIED_OFFSET = new FloatVector2(Float.NaN, Float.NaN);
    public static final ClickHandlers DEFAULT_SPRING;
    public static final long VISIBILITY_THRESHOLD;
    public static final CoroutineContextHolder DEFAULT_ANIMATION;
    /** The offset converter and threshold under the names UiBlock's animated offset (kind 16) reads. */
    public static final ClickHandlers SPEC;
    public static final long THRESHOLD;

    static {
        OffsetVectorConverter first = new OffsetVectorConverter((byte) 9);
        OffsetVectorConverter second = new OffsetVectorConverter((byte) 10);
        DEFAULT_SPRING = new ClickHandlers(first, second);
        // Packs the raw bits of 0.01f into both 32-bit halves of the long; the low half is masked
        // so sign extension cannot overwrite the high half.
        VISIBILITY_THRESHOLD = ((long) Float.floatToRawIntBits(0.01f)) << 32 | Float.floatToRawIntBits(0.01f) & 0xffffffffL;
        SPEC = DEFAULT_SPRING;
        THRESHOLD = VISIBILITY_THRESHOLD;
        DEFAULT_ANIMATION = Easings.spring(0.0f, 0.0f, Float.intBitsToFloat((int) (VISIBILITY_THRESHOLD >> 32)), 3);
    }
}
