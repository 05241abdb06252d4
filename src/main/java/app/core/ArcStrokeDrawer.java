/*
 * Draws a small indicator: a rounded outline that turns active when either side is pressed, and an
 * inner filled rounded rectangle inset 4 dp on every edge. The inner shape covers the whole
 * interior when only left is pressed and the left half of it when right is pressed, including when
 * both are pressed; with neither pressed only the outline is drawn. Sizes are converted from dp to
 * pixels by the draw scope, and each pair is packed as float bits in one long, x in the high 32
 * bits and y in the low.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArcStrokeDrawer implements Function1 {
    public final boolean pressedLeft;
    public final boolean pressedRight;

    public ArcStrokeDrawer(final boolean pressedLeft, final boolean pressedRight) {
        this.pressedLeft = pressedLeft;
        this.pressedRight = pressedRight;
    }

    @Override
    public final Object invoke(final Object obj) {
        final DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        final float px = drawScope.toPx(4.0f);
        // Packs the same 4 dp pixel value as both x and y; it is passed as the corner radius of
        // the outline.
        final long size = (long) Float.floatToRawIntBits(px) << 32 | (Float.floatToRawIntBits(px) & 0xFFFFFFFFL);
        final boolean pressedLeft = this.pressedLeft;
        final boolean pressedRight = this.pressedRight;
        final long c = pressedLeft || pressedRight ? Color2.active : Color2.inactive;
        final float px2 = drawScope.toPx(1.5f);
        // Outline uses a 1.5 dp stroke width.
        DrawScope.drawRoundRect(drawScope, c, 0L, 0L, size, new StrokeStyle(px2, 0.0f, 0, 0, 30), 230);
        final float px3 = drawScope.toPx(4.0f);
        final float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        final float inset = px3 * 2.0f;
        final float n2 = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - inset;
        // Inner size is the canvas minus twice the inset: at density 2, a 100 by 40 canvas gives
        // 84 by 24.
        final long n3 = (long) Float.floatToRawIntBits(width - inset) << 32 | (Float.floatToRawIntBits(n2) & 0xFFFFFFFFL);
        if (pressedLeft && !pressedRight) {
            // Inner corners use half the 4 dp radius.
            DrawScope.drawRoundRect(drawScope, Color2.active, (long) Float.floatToRawIntBits(px3) << 32 | (Float.floatToRawIntBits(px3) & 0xFFFFFFFFL), n3, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) / 2) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) / 2) & 0xFFFFFFFFL), null, 240);
        }
        else if (pressedRight) {
            // Inner rect keeps its height but is cut to half the width
            final float halfWidth = Float.intBitsToFloat((int) (n3 >> 32)) / 2;
            // With the 84 by 24 example, this fill is 42 by 24, starting at the inset corner.
            DrawScope.drawRoundRect(drawScope, Color2.active, (long) Float.floatToRawIntBits(px3) << 32 | (Float.floatToRawIntBits(px3) & 0xFFFFFFFFL), (long) Float.floatToRawIntBits(halfWidth) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (n3 & 0xFFFFFFFFL))) & 0xFFFFFFFFL), (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) / 2) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)) / 2) & 0xFFFFFFFFL), null, 240);
        }
        return Unit.INSTANCE;
    }
}
