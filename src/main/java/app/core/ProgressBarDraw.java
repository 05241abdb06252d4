package app.core;

import kotlin.Unit;

/**
 * ComposeHelpers.showStopDialog's progress bar: the bar's area filled faintly as its track, then the progress
 * fraction (0 to 1) of its width from the start.
 */
public final class ProgressBarDraw implements de2 {
    public final Float progress;

    public ProgressBarDraw(Float progress) {
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        long size = draw.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float filled = width * Math.max(0.0F, Math.min(1.0F, progress));
        draw.drawRect(Color2.PRIMARY_TEXT, 0L, size, 0.12F);
        draw.drawRect(Color2.PRIMARY_TEXT, 0L, EffectHelper.pack(filled, height), 1.0F);
        return Unit.INSTANCE;
    }
}
