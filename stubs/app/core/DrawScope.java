package app.core;

// Stand-in for Compose's DrawScope: the size of the area being drawn (two float bits packed in a long) and
// brush fills of a rectangle. Nothing in the runtime draws: a scope that renders overrides drawRect. It is a
// density (PixelConverter) at getDensity/getFontScale; the draw calls a node's scope forwards (ForwardingDrawScope)
// draw nothing here either, the renderer is not rebuilt.
public interface DrawScope extends PixelConverter {
    long getSize();

    default float getDensity() {
        return 1.0F;
    }

    default float getFontScale() {
        return 1.0F;
    }

    @Override
    default float density() {
        return getDensity();
    }

    @Override
    default float fontScale() {
        return getFontScale();
    }

    default DrawState getLayoutDirection() {
        return getDrawContext().layoutDirection;
    }

    /** The canvas, size, density and layer this scope draws with. */
    DrawingContext getDrawContext();

    /** getDrawContext under the name DrawLambda's fanned cards call. */
    default DrawingContext canvasHandle() {
        return getDrawContext();
    }

    /** getSize under the name DrawLambda's fanned cards read. */
    default long packedSize() {
        return getSize();
    }

    /** drawPath(path, color, style) with its other arguments defaulted (mask). */
    static void drawPathDefault(DrawScope scope, IconPath path, long color, StrokeStyle style, int mask) {
        scope.drawPath(path, color, style);
    }

    /** The middle of the area (packed floats). */
    default long getCenter() {
        long size = getSize();
        return EffectHelper.pack(Float.intBitsToFloat((int) (size >> 32)) / 2.0F, Float.intBitsToFloat((int) size) / 2.0F);
    }

    /** Records block into layer at this scope's density and layout direction, size the layer's packed size. */
    default void recordLayer(long size, kotlin.jvm.functions.Function1 block, NavigateAction layer) {
        layer.record(this, getLayoutDirection(), size, block);
    }

    /** DrawScope.record(layer, block): block recorded into layer at the scope's size. */
    static void recordLayer(DrawScope scope, NavigateAction layer, kotlin.jvm.functions.Function1 block) {
        layer.record(scope, scope.getLayoutDirection(), scope.getSize(), block);
    }

    // Density conversions under the names the draw scope files use.
    default float fromPx(float px) {
        return pxToDp(px);
    }

    default float toPxFromInt(int px) {
        return intPxToDp(px);
    }

    default long dpToSp(float dp) {
        return packedSpFromDp(dp);
    }

    default long toSp(float px) {
        return packedSpFromPx(px);
    }

    default float toDp(long sp) {
        return spToPx(sp);
    }

    default float toDpFromSize(long sp) {
        return spToDp(sp);
    }

    default long toSize(long dpSize) {
        return dpPackedToPx(dpSize);
    }

    default long toDpSizeFromPx(long size) {
        return pxPackedToDp(size);
    }

    default int roundToPx(float dp) {
        return dpToRoundedPx(dp);
    }

    // The draw calls (image, shapes, paths, points); nothing draws them here.
    default void drawImage(BitmapHolder image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, ColorMatrixFilter colorFilter, int blendMode) {
    }

    default void drawImageAlpha(BitmapHolder image, float alpha, ColorMatrixFilter colorFilter, int blendMode) {
    }

    default void drawRoundRectColor(long color, long topLeft, long size, long cornerRadius, StrokeStyle style) {
    }

    default void drawRoundRect(BrushType brush, long topLeft, long size, long cornerRadius, float alpha, StrokeStyle style) {
    }

    default void drawArc(BrushType brush, long startAngle, long sweepAngle, float alpha, StrokeStyle style, int blendMode) {
    }

    default void drawArcWithSweep(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, StrokeStyle style) {
    }

    default void drawLine(long start, long end, long color, float strokeWidth, int blendMode) {
    }

    default void drawRect(long color, long topLeft, long size, int blendMode) {
    }

    default void drawFilledRect(long color, float alpha, long size, StrokeStyle style, int blendMode) {
    }

    default void drawPoints(ShimmerBrush brush, float alpha, long size, int blendMode) {
    }

    default void drawPainter(IconPath path, BrushType brush, float alpha, StrokeStyle style, ColorMatrixFilter colorFilter, int blendMode) {
    }

    default void drawCircle(BrushType brush, float radius, long center, long alpha, StrokeStyle style) {
    }

    default void drawPath(IconPath path, long color, StrokeStyle style) {
    }

    default void drawRect(Object brush, long topLeft, long size, float alpha) {
    }

    /** drawRect(brush) with defaults: bit 1 of defaults leaves alpha at 1, bit 2 puts the rectangle at the origin. */
    static void drawRect(DrawScope scope, Object brush, float alpha, long topLeft, int defaults) {
        scope.drawRect(brush, (defaults & 4) != 0 ? 0L : topLeft, scope.getSize(), (defaults & 2) != 0 ? 1.0F : alpha);
    }

    /**
     * drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) with defaults: bit 2 of mask puts it at the
     * origin, bit 4 covers the area, bit 8 leaves alpha at 1. Drawn when the scope has a canvas and the brush is a shader brush.
     */
    static void drawRect(DrawScope scope, Object brush, long topLeft, long size, float alpha, Object style, int blendMode, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = (mask & 4) != 0 ? scope.getSize() : size;
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null && brush instanceof GradientSpec) {
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setShader(((GradientSpec) brush).createShader(area));
            paint.setAlpha(Math.round(((mask & 8) != 0 ? 1.0F : alpha) * 255.0F));
            float x = Float.intBitsToFloat((int) (origin >> 32));
            float y = Float.intBitsToFloat((int) origin);
            canvas.drawRect(x, y, x + Float.intBitsToFloat((int) (area >> 32)), y + Float.intBitsToFloat((int) area), paint);
        }
    }

    /**
     * drawRect(brush, ...) under the name ActionFunction2 calls; blend mode 6 (DstIn) keeps what is drawn below only
     * as far as the brush is opaque (a fade).
     */
    static void drawRendered(DrawScope scope, Object brush, long topLeft, long size, float alpha, Object style, int blendMode, int mask) {
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (blendMode == 6 && canvas != null) {
            android.graphics.Paint layer = new android.graphics.Paint();
            layer.setBlendMode(android.graphics.BlendMode.DST_IN);
            long area = scope.getSize();
            canvas.saveLayer(0.0F, 0.0F, Float.intBitsToFloat((int) (area >> 32)), Float.intBitsToFloat((int) area), layer);
            drawRect(scope, brush, topLeft, size, alpha, style, blendMode, mask);
            canvas.restore();
        } else {
            drawRect(scope, brush, topLeft, size, alpha, style, blendMode, mask);
        }
    }

    /** drawCircle(color, radius, center) under the name MapOverlayFunction calls (a karaoke page's particle). */
    static void drawGlyph(DrawScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        DrawDefaults.drawCircle(scope, color, radius, center, style, mask);
    }

    /** drawLine(color, start, end, strokeWidth) with its other arguments defaulted: a straight stroke on the canvas. */
    static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, int mask) {
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorValue.toArgb(color));
            paint.setStrokeWidth(strokeWidth);
            canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) (end >> 32)),
                    Float.intBitsToFloat((int) end), paint);
        }
    }

    /** drawImage(image, alpha) at the origin, its other arguments defaulted. */
    static void drawImage(DrawScope scope, BitmapHolder image, float alpha, Object colorFilter, int mask) {
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null && image != null && image.bitmap != null) {
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setAlpha(Math.round(alpha * 255.0F));
            canvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
        }
    }

    /** drawImage(image) at the origin with colorFilter (ActionFunction2's kind 0); the other arguments are defaulted. */
    static void renderSession(DrawScope scope, DownloadSession image, float alpha, ColorMatrixFilter colorFilter, int mask) {
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null && image != null && image.bitmap != null) {
            android.graphics.Paint paint = new android.graphics.Paint();
            if (colorFilter != null) {
                paint.setColorFilter(colorFilter.toPlatform());
            }
            canvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
        }
    }

    /**
     * drawRect(color, topLeft, size, blendMode) with defaults: bit 2 of mask puts it at the origin, bit 4 covers the
     * area. blendMode is Compose's number (3 SrcOver, 6 DstIn, 9 SrcAtop, ...); the colour is drawn through it.
     */
    static void drawColorRect(DrawScope scope, long color, long topLeft, long size, int blendMode, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = (mask & 4) != 0 ? scope.getSize() : size;
        android.graphics.Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            android.graphics.PorterDuff.Mode[] modes = {android.graphics.PorterDuff.Mode.CLEAR, android.graphics.PorterDuff.Mode.SRC,
                    android.graphics.PorterDuff.Mode.DST, android.graphics.PorterDuff.Mode.SRC_OVER, android.graphics.PorterDuff.Mode.DST_OVER,
                    android.graphics.PorterDuff.Mode.SRC_IN, android.graphics.PorterDuff.Mode.DST_IN, android.graphics.PorterDuff.Mode.SRC_OUT,
                    android.graphics.PorterDuff.Mode.DST_OUT, android.graphics.PorterDuff.Mode.SRC_ATOP, android.graphics.PorterDuff.Mode.DST_ATOP,
                    android.graphics.PorterDuff.Mode.XOR, android.graphics.PorterDuff.Mode.ADD};
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorValue.toArgb(color));
            paint.setXfermode(new android.graphics.PorterDuffXfermode(blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : android.graphics.PorterDuff.Mode.SRC_OVER));
            float x = Float.intBitsToFloat((int) (origin >> 32));
            float y = Float.intBitsToFloat((int) origin);
            canvas.drawRect(x, y, x + Float.intBitsToFloat((int) (area >> 32)), y + Float.intBitsToFloat((int) area), paint);
        }
    }

    /**
     * drawRoundRect(brush, topLeft, size, cornerRadius, style) with defaults: bit 2 of mask puts it at the origin,
     * bit 4 fills the rest of the area from topLeft, bit 32 leaves it filled.
     */
    static void drawBrushRect(DrawScope scope, BrushType brush, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = size;
        if ((mask & 4) != 0) {
            long full = scope.getSize();
            area = EffectHelper.pack(Float.intBitsToFloat((int) (full >> 32)) - Float.intBitsToFloat((int) (origin >> 32)),
                    Float.intBitsToFloat((int) full) - Float.intBitsToFloat((int) origin));
        }
        scope.drawRoundRect(brush, origin, area, cornerRadius, 1.0F, (mask & 32) != 0 ? null : style);
    }

    /** drawArc(brush, startAngle, sweepAngle, useCenter, topLeft, size, alpha): angles in degrees, 0 at three o'clock, clockwise. */
    default void drawArc(Object brush, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha) {
    }

    /** px for dp; a scope that draws (DrawingScope) converts at its density. */
    default float toPx(float dp) {
        return dp;
    }

    /**
     * drawRoundRect(color, topLeft, size, cornerRadius, style) with defaults: bit 1 of mask puts it at the
     * origin, bit 2 fills the rest of the area from topLeft. Drawn when the scope draws (DrawingScope).
     */
    static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        long origin = (mask & 2) != 0 ? 0L : topLeft;
        long area = size;
        if ((mask & 4) != 0) {
            long full = scope.getSize();
            float width = Float.intBitsToFloat((int) (full >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
            float height = Float.intBitsToFloat((int) full) - Float.intBitsToFloat((int) origin);
            area = ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
        }
        if (scope instanceof DrawingScope) {
            DrawingScope.drawRoundRect((DrawingScope) scope, color, origin, area, cornerRadius, style, mask);
        }
    }
}
