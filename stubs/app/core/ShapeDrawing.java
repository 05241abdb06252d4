package app.core;

import android.graphics.Paint;

// Stand-in for the outline drawing helpers a DrawScope block calls: drawBorder strokes a circle of the given
// diameter around center, strokeWidth pixels wide, in the dividers' colour (Color2.divider).
public final class ShapeDrawing {
    private ShapeDrawing() {
    }

    public static void drawBorder(DrawingScope scope, float strokeWidth, long center, float diameter) {
        Paint paint = DrawingScope.paint(Color2.divider, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        float radius = (diameter - strokeWidth) / 2.0F;
        DrawingScope.nativeCanvas(scope).drawCircle(DrawingScope.x(center), DrawingScope.y(center), radius, paint);
    }
}
