/*
 * Draw callback that draws the node's own content first, then paints the brush over it in one of
 * three ways. When filled is set, a brush rectangle sized by offset is drawn from the origin.
 * Otherwise the float in offset's upper 32 bits is compared with size. Below size, the same
 * rectangle is drawn with the canvas clipped inward by blurRadius on every side. At or above size,
 * it is drawn at an inset size with glowSize, glowRadius and the glowOffset stroke style.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlowDrawLambda implements Function1 {

    public final boolean filled;
    public final BrushType brush;
    public final long offset;
    public final float size;
    public final float blurRadius;
    public final long glowSize;
    public final long glowRadius;
    public final StrokeStyle glowOffset;

    public GlowDrawLambda(boolean filled, BrushType brush, long offset, float size, float blurRadius,
                          long glowSize, long glowRadius, StrokeStyle glowOffset) {

        this.filled = filled;
        this.brush = brush;
        this.offset = offset;
        this.size = size;
        this.blurRadius = blurRadius;
        this.glowSize = glowSize;
        this.glowRadius = glowRadius;
        this.glowOffset = glowOffset;

    }

    @Override
    public final Object invoke(Object object) {
        ForwardingDrawScope forwardingDrawScope = (ForwardingDrawScope) object;
        // Content is drawn before any brush, so the brush always paints on top of it.
        forwardingDrawScope.drawContentNodes();
        DrawScopeImpl chunkBuffer = forwardingDrawScope.drawScope;
        if (this.filled) {
            DrawScope.drawBrushRect(forwardingDrawScope, this.brush, 0L, 0L, this.offset, null, 246);
        } else {
            float intBitsToFloat = Float.intBitsToFloat((int) (this.offset >> 32));
            float f = this.size;
            if (intBitsToFloat < f) {
                // The clip right and bottom are the scope's packed width and height minus
                // blurRadius. Example: a 200 by 100 scope with blurRadius 8 clips to the rectangle
                // from (8, 8) to (192, 92).
                float intBitsToFloat2 = Float.intBitsToFloat((int) (chunkBuffer.getSize() >> 32)) - this.blurRadius;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (chunkBuffer.getSize() & 4294967295L)) - this.blurRadius;
                DrawingContext canvasHandle;
                canvasHandle = chunkBuffer.drawContext;
                long savedSize;
                savedSize = canvasHandle.getSize();
                // The save is undone in finally, so the clip never outlasts this draw, even if
                // drawing throws.
                canvasHandle.getCanvas().save();
                try {
                    ((CanvasTransform) canvasHandle.transform).clipRect(this.blurRadius, this.blurRadius, intBitsToFloat2, intBitsToFloat3, 0);
                    DrawScope.drawBrushRect(forwardingDrawScope, this.brush, 0L, 0L, this.offset, null, 246);

                } finally {

                    DrawStates.restore(canvasHandle, savedSize);

                }
            } else {
                long insetSize;
                insetSize = DelayUtils.inset(f, this.offset);
                DrawScope.drawBrushRect(forwardingDrawScope, this.brush, this.glowSize, this.glowRadius, insetSize, this.glowOffset, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
