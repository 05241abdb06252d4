package app.core;

/**
 * The glow over a word-timed verse's sung part (LyricsVerseLayout.drawVerse's highlight copy), written after
 * DispatchLambda2's kind 20, which stays left out: while the cue is sung, the copy shows across the sung part of
 * its width, lifted by up to LyricsVerseLayout.liftDistance as the line goes on. Gives way to DispatchLambda2 when
 * that file compiles.
 */
public final class VerseGlow implements ComposeFunction {
    public final SubtitleCue cue;
    public final Callback time;
    public final FloatRect effect;
    public final SettableValue layout;
    public final byte kind;

    public VerseGlow(SubtitleCue cue, Callback time, FloatRect effect, SettableValue layout, byte kind) {
        this.cue = cue;
        this.time = time;
        this.effect = effect;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ForwardingDrawScope draw = (ForwardingDrawScope) scope;
        long now = ((Number) time.invoke()).longValue();
        if (now >= cue.startTime && now < cue.endTime()) {
            long size = draw.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float sung = CueTimeDerived.fraction(now, cue.startTime, cue.endTime());
            float lift = draw.toPx(LyricsVerseLayout.liftDistance) * sung;
            LyricsVerseLayout.drawWithOffset(draw, 0.0F, -lift, width * sung, height, -lift);
        }
        return k87.a;
    }
}
