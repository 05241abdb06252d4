package app.core;

/**
 * A karaoke word. As LyricsRenderer.e draws it: when it starts, where it sits (a packed offset from the verse's
 * origin), its text as the small settled label and as the large label shown while it is sung. As a word-timed cue's
 * glow draws it (DispatchLambda2 kind 20, made by SubtitleCue.words): its start and end, its index among the cue's
 * words (lineIndex: its character range in SubtitleCue.lineRanges) and its length in characters. computeEffect gives
 * one character's glow at a time: the word's span is shared out over its characters in turn, and a character glows
 * (alpha), grows (scale) and lifts (lift, a share of the lift distance) while it is sung; once sung it stays lifted,
 * with a fainter glow.
 */
public final class WordTiming {
    public final long startMs;
    public final long position;
    public final String text;
    public final String activeText;
    public final long start;
    public final long end;
    public final int lineIndex;
    public final int length;

    public WordTiming(long startMs, long position, String text, String activeText) {
        this.startMs = startMs;
        this.position = position;
        this.text = text;
        this.activeText = activeText;
        this.start = startMs;
        this.end = startMs;
        this.lineIndex = 0;
        this.length = Math.max(1, text == null ? 0 : text.length());
    }

    public WordTiming(long start, long end, int lineIndex, int length) {
        this.startMs = start;
        this.position = 0L;
        this.text = null;
        this.activeText = null;
        this.start = start;
        this.end = end;
        this.lineIndex = lineIndex;
        this.length = Math.max(1, length);
    }

    public void computeEffect(int charIndex, long time, FloatRect out) {
        float span = Math.max(1L, end - start);
        float from = start + span * charIndex / length;
        float to = start + span * (charIndex + 1) / length;
        float sung = MathUtils.coerceInFloat((time - from) / (to - from), 0.0F, 1.0F);
        float peak = (float) Math.sin(Math.PI * sung);
        out.alpha = time < from ? 0.0F : 0.15F + 0.35F * peak;
        out.scale = 1.0F + 0.08F * peak;
        out.lift = sung;
        out.shiftX = 0.0F;
    }
}
