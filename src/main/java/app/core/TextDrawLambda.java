/*
 * Draws an uppercase label around a circle on a draw scope's canvas, sizing text and inset in
 * pixels from the stored density. Each call unpacks the packed draw size, then builds a fresh
 * Paint and circular Path.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.labelText's drawing (kind 2): the label in capitals, in the given typeface at 11 sp, written along
 * a circle just inside the card's ring.
 */
public final class TextDrawLambda implements Function1 {
    public final String text;
    public final Typeface typeface;
    public final float density;
    public final byte kind;

    public TextDrawLambda(String text, Typeface typeface, float density, byte kind) {
        this.text = text;
        this.typeface = typeface;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        Canvas canvas = scope.getDrawContext().getCanvas();
        long size = scope.getSize();
        // The size long holds the width's float bits in its high 32 bits and the height's in its
        // low 32; each cast picks out one half.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // Nothing is drawn without a canvas or over a zero or negative area.
        if (canvas == null || width <= 0.0F || height <= 0.0F) {
            return Unit.INSTANCE;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(11.0F * density);
        paint.setLetterSpacing(0.2F);
        paint.setColor(0xB3FFFFFF);
        Path circle = new Path();
        // The radius is half the shorter side less 22 dp; a 200 by 300 px area at density 2 gives
        // 100 - 44 = 56 px, centred at (100, 150).
        circle.addCircle(width / 2.0F, height / 2.0F, Math.min(width, height) / 2.0F - 22.0F * density, Path.Direction.CW);
        // Locale.ROOT keeps the capitals the same whatever the device locale.
        canvas.drawTextOnPath(text.toUpperCase(Locale.ROOT), circle, 0.0F, 0.0F, paint);
        return Unit.INSTANCE;
    }
}
