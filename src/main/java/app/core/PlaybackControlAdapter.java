package app.core;

/**
 * Each command runs copyOnWrite first, then forwards to the wrapped instance cast to
 * PlaybackService2.
 */
public final class PlaybackControlAdapter extends BaseSink {
    public PlaybackControlAdapter(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void play() {
        copyOnWrite();
        ((PlaybackService2) this.instance).play();
    }

    public final void pause() {
        copyOnWrite();
        ((PlaybackService2) this.instance).pause();
    }

    public final void skipNext() {
        copyOnWrite();
        ((PlaybackService2) this.instance).skipNext();
    }

    public final void skipPrevious() {
        copyOnWrite();
        ((PlaybackService2) this.instance).skipPrevious();
    }
}
