package app.core;

import android.graphics.Paint;

// Stand-in for the outline drawing helpers a DrawScope block calls: drawBorder strokes a circle of the given
// diameter around center, strokeWidth pixels wide, in the dividers' colour (Color2.divider).
public final class ShapeDrawing {
    private ShapeDrawing() {
    }

    /** Compose's drawOutline: the outline's shape filled in the colour (black when none), or stroked as a hairline. */
    public static void drawOutline(DrawingScope scope, ShapeOutline outline, Long color, boolean hairline) {
        IconPath path = PathFactory.create();
        Drawing.addOutline(path, outline);
        DrawingScope.drawPath(scope, (MoveOp) path, color != null ? color : ColorValue.BLACK, hairline ? new StrokeStyle(0.0f, 0.0f, 0, 0, 30) : null, 0);
    }

    public static void drawBorder(DrawingScope scope, float strokeWidth, long center, float diameter) {
        Paint paint = DrawingScope.paint(Color2.divider, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        float radius = (diameter - strokeWidth) / 2.0F;
        DrawingScope.nativeCanvas(scope).drawCircle(DrawingScope.x(center), DrawingScope.y(center), radius, paint);
    }
}
