package app.core;

// Stand-in for Compose's IntSize.toSize under the name PillLayout uses: an int size packed in a long
// (width in the high 32 bits) as a float size packed the same way.
public final class Flows {
    private Flows() {
    }

    public static long toRect(long intSize) {
        return EffectHelper.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }
}
