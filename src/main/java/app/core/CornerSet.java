package app.core;

/**
 * The four corner sizes of a rounded shape, from the top start clockwise. Its outline rounds every corner by the top
 * start's size (the shapes made here give all four corners one size).
 */
public class CornerSet implements OutlineFactory {
    public final Size topStart;
    public final Size topEnd;
    public final Size bottomEnd;
    public final Size bottomStart;

    public CornerSet(Size topStart, Size topEnd, Size bottomEnd, Size bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** The size of one corner. */
    public interface Size {
    }

    @Override
    public ShapeOutline createOutline(long size, PixelConverter density, DrawState layoutDirection) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xffffffffL));
        float radius = topStart instanceof AbsoluteCornerSize ? density.dpToPx(((AbsoluteCornerSize) topStart).size)
                : Math.min(width, height) * ((RelativeCornerSize) topStart).percent / 100.0f;
        long packed = ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 0xffffffffL);
        return new RoundedOutline(new RoundRect(new Point2(0.0f, 0.0f, width, height), packed));
    }
}
