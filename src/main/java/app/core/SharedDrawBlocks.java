/*
 * Paints a rounded rectangle over the whole draw area in the item card's surface colour, but only
 * when a canvas is present. The 24 dp radius is converted to pixels on each call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.Unit;

/** Shared draw blocks. Kind 25 is the item card's ground (ItemCard): its surface colour, rounded at 24 dp. */
public final class SharedDrawBlocks implements de2 {
    public final byte kind;

    public SharedDrawBlocks(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        DrawScope scope = (DrawScope) value;
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas != null) {
            long size = scope.getSize();
            float radius = scope.dpToPx(24.0F);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ColorValue.toArgb(ItemCard.surfaceColor));
            // The packed size keeps the width's float bits in its upper 32 bits and the height's
            // in its lower 32, so a 300 by 120 size draws a 300 by 120 rectangle.
            canvas.drawRoundRect(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size),
                    radius, radius, paint);
        }
        return Unit.INSTANCE;
    }
}
