package app.core;

import kotlin.Unit;

/**
 * A day's bar of the listening summary's weekday chart (kind 1): the bar's area filled faintly as
 * its track, then count / max of its height from the bottom.
 */
public final class DayBarDrawLambda implements ValueAction {
    public final int count;
    public final int max;
    public final byte kind;

    public DayBarDrawLambda(int count, int max, byte kind) {
        this.count = count;
        this.max = max;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        long size = draw.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float filled = height * Math.max(0.0F, Math.min(1.0F, count / (float) max));
        draw.drawRect(Color2.PRIMARY_TEXT, 0L, size, 0.12F);
        long topLeft = EffectHelper.pack(0.0F, height - filled);
        long barSize = EffectHelper.pack(width, filled);
        draw.drawRect(Color2.PRIMARY_TEXT, topLeft, barSize, 1.0F);
        return Unit.INSTANCE;
    }
}
