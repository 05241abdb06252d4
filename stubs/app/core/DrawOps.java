package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

// Stand-in for Compose's DrawScope draw calls with default arguments as ShadowPainter makes them: drawn on the draw
// context's android.graphics.Canvas when it has one (the bitmap a cached layer is rendered into), else nothing.
public final class DrawOps {
    private DrawOps() {
    }

    /** drawImage(image, alpha) at the origin; bit 4 of mask leaves alpha at 1. */
    public static void drawImage(DrawScope scope, BitmapHolder image, float alpha, Object colorFilter, int mask) {
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(Math.round(((mask & 4) != 0 ? 1.0F : alpha) * 255.0F));
            canvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
        }
    }

    /** drawRect(color, topLeft, size) filled; bit 2 of mask puts it at the origin, bit 4 covers the area. */
    public static void fillRect(DrawScope scope, long color, long topLeft, long size, int blendMode, int mask) {
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            long origin = (mask & 2) != 0 ? 0L : topLeft;
            long area = (mask & 4) != 0 ? scope.getSize() : size;
            float x = DrawingScope.x(origin);
            float y = DrawingScope.y(origin);
            canvas.drawRect(x, y, x + DrawingScope.x(area), y + DrawingScope.y(area), DrawingScope.paint(color, null));
        }
    }

    /** drawRect(brush, ...) with DrawScope's defaults. */
    public static void fillRectWithBrush(DrawScope scope, LinearGradientBrush brush, long topLeft, long size, float alpha, Object style, int blendMode, int mask) {
        DrawScope.drawRect(scope, brush, topLeft, size, alpha, style, blendMode, mask);
    }

    /** drawPath(path, brush, alpha, style) stroked with the brush's shader over the scope's size. */
    public static void drawPathBrush(DrawScope scope, IconPath path, LinearGradientBrush brush, float alpha, StrokeStyle style, Object colorFilter, int mask) {
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            Paint paint = DrawingScope.paint(0L, style);
            paint.setShader(brush.createShader(scope.getSize()));
            paint.setAlpha(Math.round(alpha * 255.0F));
            canvas.drawPath(((MoveOp) path).path, paint);
        }
    }

    /** drawPath(path, color, style). */
    public static void drawPathColor(DrawScope scope, IconPath path, long color, StrokeStyle style, int mask) {
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            canvas.drawPath(((MoveOp) path).path, DrawingScope.paint(color, style));
        }
    }
}
