package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

// Stand-in for Compose's DrawScope draw calls in the static default-mask forms the chart drawers (WaveformDrawer)
// call: a brush-filled path, a stroked path, a filled circle and a brush rectangle, drawn on the scope's canvas
// when it has one (the runtime draws no pixels of its own).
public final class ChartDraw {
    private ChartDraw() {
    }

    private static Canvas canvasOf(DrawScope scope) {
        DrawingContext context = scope.getDrawContext();
        return context == null ? null : context.getCanvas();
    }

    /** fillPath(path, brush): a gradient brush shades the path over the scope's size. */
    public static void fillPath(DrawScope scope, MoveOp path, Object brush, float alpha, StrokeStyle style, Object colorFilter, int mask) {
        Canvas canvas = canvasOf(scope);
        if (canvas != null && brush instanceof GradientSpec) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(((GradientSpec) brush).createShader(scope.getSize()));
            canvas.drawPath(path.path, paint);
        }
    }

    /** strokePath(path, color, style). */
    public static void strokePath(DrawScope scope, MoveOp path, long color, StrokeStyle style, int mask) {
        if (scope instanceof DrawingScope) {
            DrawingScope.drawPath((DrawingScope) scope, path, color, style, mask);
        }
    }

    /** drawCircle(color, radius, center). */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, StrokeStyle style, int mask) {
        if (scope instanceof DrawingScope) {
            DrawingScope.drawCircle((DrawingScope) scope, color, radius, center, style, mask);
        }
    }

    /** drawRect(brush, topLeft, size, style): the outline or fill of a rectangle in the brush. */
    public static void drawRect(DrawScope scope, BrushType brush, long topLeft, long size, float alpha, StrokeStyle style, Object colorFilter, int mask) {
        scope.drawRoundRect(brush, topLeft, size, 0L, (mask & 8) != 0 ? 1.0F : alpha, style);
    }
}
