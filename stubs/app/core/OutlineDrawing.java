package app.core;

import android.graphics.Paint;

import java.util.HashMap;

// Stand-in for Compose's drawPath(path, color, alpha) as the shape-mask code calls it (the path filled, black at alpha),
// with the cache of outline paths it keeps by shape and size.
public final class OutlineDrawing {
    public static final HashMap pathCache = new HashMap();

    private OutlineDrawing() {
    }

    public static void drawPath(DrawScope scope, IconPath path, float alpha) {
        if (scope instanceof DrawingScope && path instanceof MoveOp) {
            Paint paint = DrawingScope.paint(ColorValue.black, null);
            paint.setAlpha(Math.round(alpha * 255.0F));
            DrawingScope.nativeCanvas((DrawingScope) scope).drawPath(((MoveOp) path).path, paint);
        }
    }
}
