package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The logo's mark, drawn in white into the draw scope (its colour comes from the logo shader): a plain placeholder, one
 * solid disc centred in the area, its diameter the shorter side divided by inset.
 */
public final class Layouter {
    private Layouter() {
    }

    public static void layout(DrawScope scope, float inset) {
        Canvas canvas = scope.getDrawContext().getCanvas();
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(width / 2.0F, height / 2.0F, Math.min(width, height) / (2.0F * inset), paint);
    }
}
