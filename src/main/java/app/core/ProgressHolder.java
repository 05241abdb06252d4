package app.core;

public final class ProgressHolder extends SuspendFrame {
    public ProgressSource source;
    public long progress;
    /** LyricsVerseLayout's plain-lyrics holder: the lines' fade (alpha) and the plain lines shown (state). */
    public AnimationHandle alpha;
    public FloatState state;

    public ProgressHolder() {
    }

    public ProgressHolder(AnimationHandle alpha, FloatState state) {
        this.alpha = alpha;
        this.state = state;
    }
}
