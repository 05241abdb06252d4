/*
 * Draws straight onto the native Android canvas each time it runs. It unpacks the size, reads the
 * two state fractions, and then paints the track and the thumb with one Paint whose colour is
 * changed in between.
 */
package app.core;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Unit;

/**
 * The switch's drawing (ActionButtonsKt.ToggleSwitch, kind 0): a pill track that turns from the card surface to
 * the highlight as the switch goes on, and a white thumb that slides across with it and widens while pressed.
 */
public final class ToggleDrawLambda implements ComposeFunction<Object, Object> {
    public final ObservedState pressed;
    public final ObservedState checked;
    public final byte kind;

    public ToggleDrawLambda(ObservedState pressed, ObservedState checked, byte kind) {
        this.pressed = pressed;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DrawScope scope = (DrawScope) value;
        Canvas canvas = scope.getDrawContext().getCanvas();
        // With no native canvas there is nothing to draw on, so it returns without painting.
        if (canvas == null) {
            return Unit.INSTANCE;
        }
        long size = scope.getSize();
        // The packed size holds the width's float bits in the high 32 bits and the height's float
        // bits in the low 32 bits.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // Both states are read as fractions. on sets the colour and the thumb position, and press
        // sets the thumb's width.
        float on = ((Number) this.checked.getValue()).floatValue();
        float press = ((Number) this.pressed.getValue()).floatValue();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour fraction is clamped to 0..1 before it is blended from the surface colour to
        // the highlight.
        paint.setColor((Integer) new ArgbEvaluator().evaluate(Math.max(0.0F, Math.min(1.0F, on)),
                ColorValue.toArgb(Color2.surface), ColorValue.toArgb(ActionButtonsKt.highlightColor)));
        canvas.drawRoundRect(0.0F, 0.0F, width, height, height / 2.0F, height / 2.0F, paint);
        float inset = scope.dpToPx(2.0F);
        // The thumb's height is the track height less a 2 dp inset on each side. For example, a
        // track 32 px high with a 4 px inset gives a 24 px thumb.
        float thumb = height - 2.0F * inset;
        // A full press widens the thumb by a quarter, so 24 px becomes 30 px.
        float thumbWidth = thumb * (1.0F + 0.25F * press);
        // The thumb slides across the free width. With width 60, inset 4 and a thumb of 24, 28 px
        // are free, so at on 0.5 the left edge is 4 + 14 = 18.
        float left = inset + (width - 2.0F * inset - thumbWidth) * on;
        paint.setColor(ColorValue.toArgb(ColorValue.white));
        canvas.drawRoundRect(left, inset, left + thumbWidth, inset + thumb, thumb / 2.0F, thumb / 2.0F, paint);
        return Unit.INSTANCE;
    }
}
