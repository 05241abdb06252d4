/*
 * Produces an outline from the kind byte stored in each instance; five shared constants cover
 * codes 0 to 4. Kinds 0 and 1 build a rounded path whose top edge steps from a lower left part up
 * to a higher right part. Kinds 2 and 4 return the bounds widened by 30 dp, vertically or
 * horizontally, and kind 3 returns an empty rectangle. The size argument packs width and height as
 * float bits in its high and low 32 bits.
 */
package app.core;

public final class ShapeKind implements OutlineFactory {

    public static final ShapeKind ARROW_LEFT;
    public static final ShapeKind ARROW_RIGHT;
    public static final ShapeKind FULL_RECT;
    public static final ShapeKind TAB_LEFT;
    public static final ShapeKind TAB_RIGHT;
    public final byte kind;


    static {
        TAB_LEFT = new ShapeKind((byte)0);
        TAB_RIGHT = new ShapeKind((byte)1);
        ARROW_LEFT = new ShapeKind((byte)2);
        FULL_RECT = new ShapeKind((byte)3);
        ARROW_RIGHT = new ShapeKind((byte)4);
    }


    public ShapeKind(byte kind) {
        this.kind = kind;
    }


    @Override
    public final ShapeOutline createOutline(long size, PixelConverter pixelConverter, DrawState drawState) {

        float maxY;
        switch (this.kind) {
            case (byte)0: {
                // These getClass calls only force a NullPointerException on null arguments; the
                // path itself uses neither argument.
                drawState.getClass();
                pixelConverter.getClass();
                final float widthPx = Float.intBitsToFloat((int)(size >> 32));
                final float heightPx = Float.intBitsToFloat((int)(size & 0xffffffffL));

                // The corner radius is 6% of width and the lowered top edge sits at 12% of height;
                // for example, a 100 by 50 size gives cornerX 6 and cornerY 6.
                final float cornerX = widthPx * 0.06f;
                final float cornerY = heightPx * 0.12f;

                final float controlX = widthPx * 0.52f;

                final IconPath path = PathFactory.create();

                maxY = cornerY + cornerX;

                path.moveTo(0.f, maxY);
                path.quadTo(0.f, cornerY, cornerX, cornerY);

                // The straight run stops 1.6 corners before controlX. A cubic then lifts the edge
                // to y 0, ending 0.8 corners past controlX; for width 100 the rise spans x 42.4 to
                // 56.8.
                path.lineTo(controlX - cornerX * 1.6f, cornerY);

                path.cubicTo(controlX - cornerX * 0.6f, cornerY, controlX - cornerX * 0.4f, 0.f, controlX + cornerX * 0.8f, 0.f);

                // From here the top-right, bottom-right and bottom-left corners are rounded with
                // quadratics of radius cornerX, and close joins the path back to its start.
                path.lineTo(widthPx - cornerX, 0.f);
                path.quadTo(widthPx, 0.f, widthPx, 0.f + cornerX);
                path.lineTo(widthPx, heightPx - cornerX);
                path.quadTo(widthPx, heightPx, widthPx - cornerX, heightPx);
                path.lineTo(cornerX, heightPx);
                path.quadTo(0.f, heightPx, 0.f, heightPx - cornerX);

                path.close();

                return new PathOutline(path);
            }
            case (byte)1: {
                drawState.getClass();
                pixelConverter.getClass();
                final float widthPx = Float.intBitsToFloat((int)(size >> 32));
                final float heightPx = Float.intBitsToFloat((int)(size & 0xffffffffL));

                final float cornerX = widthPx * 0.06f;
                // Kind 1 lowers the left part further, to 16% of height, and starts its rise
                // earlier, at 36% of width.
                final float cornerY = heightPx * 0.16f;

                final float controlX = widthPx * 0.36f;

                final IconPath path = PathFactory.create();                

                maxY = cornerY + cornerX;

                path.moveTo(0.f, maxY);
                path.quadTo(0.f, cornerY, cornerX, cornerY);
                path.lineTo(controlX - cornerX, cornerY);

                // The rise ends 2.2 corners past controlX; for width 100 it spans x 30 to 49.2.
                path.cubicTo(controlX + cornerX * 0.2f, cornerY, controlX + cornerX * 0.6f, 0.f, controlX + cornerX * 2.2f, 0.f);

                path.lineTo(widthPx - cornerX, 0.f);
                path.quadTo(widthPx, 0.f, widthPx, cornerX);
                path.lineTo(widthPx, heightPx - cornerX);
                path.quadTo(widthPx, heightPx, widthPx - cornerX, heightPx);
                path.lineTo(cornerX, heightPx);
                path.quadTo(0.f, heightPx, 0.f, heightPx - cornerX);

                path.close();

                return new PathOutline(path);
            }
            case (byte)2: {
                // Extends the bounds 30 dp above and below, rounded to pixels; the width is
                // unchanged.
                final float dpToPx = pixelConverter.dpToRoundedPx(30.f);
                return new RectOutline(new PxRect(0.f, -dpToPx, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL)) + dpToPx));
            }
            case (byte)3:
                drawState.getClass();
                pixelConverter.getClass();
                // Returns the empty rectangle regardless of size.
                return new RectOutline(PxRect.EMPTY);
            case (byte)4: {
                // Extends the bounds 30 dp to the left and right; the height is unchanged.
                final float dpToPx = pixelConverter.dpToRoundedPx(30.f);
                return new RectOutline(new PxRect(-dpToPx, 0.f, Float.intBitsToFloat((int) (size >> 32)) + dpToPx, Float.intBitsToFloat((int) (size & 0xffffffffL))));
            }
            default:
                // Codes outside 0 to 4, such as 5, fall through to a rectangle built from the full
                // size.
                return new RectOutline(Loader.create(0L, size));
        }
    }


    @Override
    public final String toString() {
        byte b = this.kind;
        // Only kind 5 gets a custom name; every other kind uses Object's default.
        if (b == 5) {
            return "RectangleShape";
        }
        return super.toString();
    }
}
