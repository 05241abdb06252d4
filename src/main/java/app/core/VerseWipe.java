package app.core;

/**
 * The sung wipe of a word-timed verse (LyricsVerseLayout.drawVerse's top copy), written after ActionFunction2's
 * kind 8, which stays left out: the copy shows whole once the cue has ended, not at all before it starts, and in
 * between only across the sung part of its width (the cue's progress at the callback's time). Gives way to
 * ActionFunction2 when that file compiles.
 */
public final class VerseWipe implements ComposeFunction {
    public final Callback time;
    public final SubtitleCue cue;
    public final SettableValue layout;
    public final boolean soft;
    public final byte kind;

    public VerseWipe(Callback time, SubtitleCue cue, SettableValue layout, boolean soft, byte kind) {
        this.time = time;
        this.cue = cue;
        this.layout = layout;
        this.soft = soft;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ForwardingDrawScope draw = (ForwardingDrawScope) scope;
        long now = ((Number) time.invoke()).longValue();
        if (now >= cue.endTime()) {
            draw.drawContent();
        } else if (now > cue.startTime) {
            long size = draw.getSize();
            float width = Float.intBitsToFloat((int) (size >> 32));
            float height = Float.intBitsToFloat((int) size);
            float sung = CueTimeDerived.fraction(now, cue.startTime, cue.endTime());
            LyricsVerseLayout.drawWithOffset(draw, 0.0F, 0.0F, width * sung, height, 0.0F);
        }
        return k87.a;
    }
}
