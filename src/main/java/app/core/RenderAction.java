package app.core;

/**
 * Kind 2: the drawing of a lyrics gap's marker (LyricsVerseLayout.drawVerseGap): three dots across the marker that
 * light up one after another as the gap's progress passes each third.
 */
public final class RenderAction implements ComposeFunction {
    public final long time;
    public final SubtitleCue cue;
    public final FloatState progress;
    public final Clock2 clock;
    public final byte kind;

    public RenderAction(long time, SubtitleCue cue, FloatState progress, Clock2 clock, byte kind) {
        this.time = time;
        this.cue = cue;
        this.progress = progress;
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ForwardingDrawScope draw = (ForwardingDrawScope) scope;
        draw.drawContent();
        float fraction = ((Number) progress.getValue()).floatValue();
        long size = draw.getSize();
        float height = Float.intBitsToFloat((int) size);
        float gap = draw.toPx(LyricsVerseLayout.markerWidth);
        for (int dot = 0; dot < 3; dot++) {
            // each dot goes from dim (0.3) to lit (1) over its third of the gap
            float lit = MathUtils.coerceInFloat(fraction * 3.0f - dot, 0.0f, 1.0f);
            long color = ColorValue.withAlpha(Palette.primary, 0.3f + 0.7f * lit);
            float left = dot * (height + gap);
            long topLeft = ((long) Float.floatToRawIntBits(left)) << 32;
            long dotSize = ((long) Float.floatToRawIntBits(height)) << 32 | (Float.floatToRawIntBits(height) & 0xffffffffL);
            long radius = ((long) Float.floatToRawIntBits(height / 2)) << 32 | (Float.floatToRawIntBits(height / 2) & 0xffffffffL);
            DrawScope.drawRoundRect(draw, color, topLeft, dotSize, radius, null, 0);
        }
        return k87.a;
    }
}
