/*
 * Draws the badge's ring straight onto the scope's Android canvas on every call, sizing the arc
 * from the scope's packed size and a 2dp stroke; nothing is kept between frames.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.Unit;

/**
 * The keeping badge's ring (ActionButtonsKt.DownloadIndicator): a quarter arc turned by the spin's rotation while
 * no share is known, else an arc from the top over the kept share, in the badge's colour.
 */
public final class SpinnerLambda implements ComposeFunction<Object, Object> {
    public final boolean indeterminate;
    public final long color;
    public final float rotation;
    public final float fraction;

    public SpinnerLambda(boolean indeterminate, long color, float rotation, float fraction) {
        this.indeterminate = indeterminate;
        this.color = color;
        this.rotation = rotation;
        this.fraction = fraction;
    }

    @Override
    public Object invoke(Object value) {
        DrawScope scope = (DrawScope) value;
        Canvas canvas = scope.getDrawContext().getCanvas();
        // With no canvas to draw on, the ring is skipped for this frame.
        if (canvas == null) {
            return Unit.INSTANCE;
        }
        // The size packs the width's float bits in its high 32 bits and the height's in the low
        // 32.
        long size = scope.getSize();
        float stroke = scope.dpToPx(2.0F);
        // Insetting by half the stroke keeps the whole stroke inside the drawn area instead of
        // clipped at its edges.
        RectF bounds = new RectF(stroke / 2.0F, stroke / 2.0F, Float.intBitsToFloat((int) (size >> 32)) - stroke / 2.0F,
                Float.intBitsToFloat((int) size) - stroke / 2.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ColorValue.toArgb(this.color));
        if (this.indeterminate) {
            // Android's angle 0 points right, so subtracting 90 starts the arc at the top.
            canvas.drawArc(bounds, this.rotation - 90.0F, 90.0F, false, paint);
        } else {
            // The arc runs clockwise from the top, so a fraction of 0.25 sweeps 90 degrees and
            // ends at the right.
            canvas.drawArc(bounds, -90.0F, 360.0F * this.fraction, false, paint);
        }
        return Unit.INSTANCE;
    }
}
