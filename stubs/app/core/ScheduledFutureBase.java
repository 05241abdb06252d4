package app.core;

// Stand-in for Compose's rememberTextMeasurer under the name the files call it by: one text measurer per call site,
// made again when the density changes; text here is laid out left to right. Also the out-of-bounds message the list
// iterators quote. As a class, the base of a scheduled future that forwards to another (kind 5: DelegatingScheduledFuture).
public abstract class ScheduledFutureBase {
    public ScheduledFutureBase(byte kind) {
    }

    public static ImageRequestFactory obtain(ComposerImpl composer) {
        PixelConverter density = (PixelConverter) composer.consume(DensityLocals.localDensity);
        boolean changed = composer.changed(density);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            remembered = new ImageRequestFactory(new NetworkClient(), density, DrawState.Ltr);
            composer.updateRememberedValue(remembered);
        }
        return (ImageRequestFactory) remembered;
    }

    /** Why a position index is out of 0..size, e.g. "index (5) must not be greater than size (3)". */
    public static String describeIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Checks that index lies in 0 until size; returns it. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0 ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
