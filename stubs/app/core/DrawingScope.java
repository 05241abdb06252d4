package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

// Stand-in for Compose's DrawScope with its default-argument draw calls (the mask bits mark defaulted arguments):
// shapes in one colour, filled or stroked (StrokeStyle), drawn on the context's android.graphics.Canvas.
public interface DrawingScope extends DrawScope {
    DrawingContext canvas();

    float density();

    @Override
    default float getDensity() {
        return density();
    }

    @Override
    default DrawingContext getDrawContext() {
        return canvas();
    }

    default long size() {
        return canvas().size;
    }

    @Override
    default long getSize() {
        return size();
    }

    default float toPx(float dp) {
        return dp * density();
    }

    static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    static Paint paint(long color, StrokeStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
            paint.setStrokeMiter(style.miter);
            paint.setStrokeCap(Paint.Cap.values()[style.cap]);
            paint.setStrokeJoin(Paint.Join.values()[style.join]);
        }
        return paint;
    }

    static Canvas nativeCanvas(DrawingScope scope) {
        return scope.canvas().getCanvas();
    }

    /** drawPath(path, color, style); style null fills. */
    static void drawPath(DrawingScope scope, MoveOp path, long color, StrokeStyle style, int mask) {
        nativeCanvas(scope).drawPath(path.path, paint(color, style));
    }

    /**
     * drawPath(path, brush, alpha, style, colorFilter) with defaults: bit 4 of mask leaves alpha at 1, bits 8 and 16
     * fill it and leave it unfiltered.
     */
    static void drawPath(DrawScope scope, IconPath path, BrushType brush, float alpha, StrokeStyle style, ColorMatrixFilter colorFilter, int mask) {
        scope.drawPainter(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? null : style, (mask & 16) != 0 ? null : colorFilter, 3);
    }

    /** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode) with defaults, as DrawScope's. */
    static void drawRect(DrawScope scope, Object brush, long topLeft, long size, float alpha, Object style, int blendMode, int mask) {
        DrawScope.drawRect(scope, brush, topLeft, size, alpha, style, blendMode, mask);
    }

    /** drawRect(color, topLeft, size), filled. */
    static void drawRect(DrawingScope scope, long color, long topLeft, long size, float alpha, int mask) {
        nativeCanvas(scope).drawRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), paint(color, null));
    }

    /** drawCircle(color, radius, center, style). */
    static void drawCircle(DrawingScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        nativeCanvas(scope).drawCircle(x(center), y(center), radius, paint(color, style));
    }

    /** drawCircle(brush, radius, center): filled with the brush's shader; mask bit 4 centers it in the area. */
    static void drawCircle(DrawingScope scope, GradientSpec brush, float radius, long center, int mask) {
        long at = (mask & 4) != 0 ? scope.getCenter() : center;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(brush.createShader(scope.getSize()));
        nativeCanvas(scope).drawCircle(x(at), y(at), radius, paint);
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, style): degrees, clockwise from three o'clock. */
    static void drawArc(DrawingScope scope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size,
            StrokeStyle style, int mask) {
        RectF oval = new RectF(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size));
        nativeCanvas(scope).drawArc(oval, startAngle, sweepAngle, useCenter, paint(color, style));
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style). */
    static void drawRoundRect(DrawingScope scope, long color, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        RectF rect = new RectF(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size));
        nativeCanvas(scope).drawRoundRect(rect, x(cornerRadius), y(cornerRadius), paint(color, style));
    }

    /** drawImage(image) at the origin; bit 4 of mask leaves alpha at 1. */
    static void drawImageDefault(DrawingScope scope, BitmapHolder image, float alpha, ColorMatrixFilter colorFilter, int mask) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.round(((mask & 4) != 0 ? 1.0F : alpha) * 255.0F));
        nativeCanvas(scope).drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
    }

    /** drawCircle(color, radius, center, style) with defaults: bit 4 of mask centres it in the area. */
    static void drawCircleDefault(DrawingScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        drawCircle(scope, color, radius, (mask & 4) != 0 ? scope.getCenter() : center, style, mask);
    }

    /** drawLine(color, start, end, strokeWidth) with its other arguments defaulted. */
    static void drawLineDefault(DrawingScope scope, long color, long start, long end, float strokeWidth, int mask) {
        drawLine(scope, color, start, end, strokeWidth, mask);
    }

    /** Records block into layer at the scope's own size (Compose's recordLayer with its size defaulted). */
    static void recordLayer(DrawScope scope, NavigateAction layer, kotlin.jvm.functions.Function1 block) {
        scope.recordLayer(scope.getSize(), block, layer);
    }

    /** drawLine(color, start, end, strokeWidth) with a butt cap. */
    static void drawLine(DrawingScope scope, long color, long start, long end, float strokeWidth, int mask) {
        Paint paint = paint(color, null);
        paint.setStrokeWidth(strokeWidth);
        nativeCanvas(scope).drawLine(x(start), y(start), x(end), y(end), paint);
    }
}
