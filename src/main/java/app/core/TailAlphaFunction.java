package app.core;

/** Kind 20: a word-timed line's alpha (LyricsVerseLayout.drawVerseText): the animated dim's current value. */
public final class TailAlphaFunction implements Callback {
    public final FloatState alpha;
    public final byte kind;

    public TailAlphaFunction(FloatState alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return alpha.getValue();
    }
}
