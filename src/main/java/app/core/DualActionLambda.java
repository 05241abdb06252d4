package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.reelItemButton's drawing (kind 1): the card's ring, a faint full track and over it the arc of the
 * progress its first reader answers (0 to 1 of the circle), starting at the top turned by the angle its second
 * reader answers.
 */
public final class DualActionLambda implements Function1 {
    public final ClickAction progress;
    public final ClickAction angle;
    public final byte kind;

    public DualActionLambda(ClickAction progress, ClickAction angle, byte kind) {
        this.progress = progress;
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float stroke = scope.dpToPx(10.0F);
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0.0F) {
            return Unit.INSTANCE;
        }
        long topLeft = pack((width - diameter) / 2.0F, (height - diameter) / 2.0F);
        long arcSize = pack(diameter, diameter);
        StrokeStyle style = new StrokeStyle(stroke, 0.0F, 1, 0, 2);
        float start = ((Number) angle.invoke()).floatValue() - 90.0F;
        float sweep = 360.0F * Math.max(0.0F, Math.min(1.0F, ((Number) progress.invoke()).floatValue()));
        scope.drawArcWithSweep(Color2.divider, 0.0F, 360.0F, false, topLeft, arcSize, style);
        scope.drawArcWithSweep(Color2.PRIMARY_TEXT, start, sweep, false, topLeft, arcSize, style);
        return Unit.INSTANCE;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
