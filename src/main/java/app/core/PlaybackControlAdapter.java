/*
 * Builder over a GeneratedMessageLite message that exposes four playback commands.
 */
package app.core;

/**
 * Each command runs ensureMutable first, then forwards to the wrapped instance cast to
 * PlaybackService2.
 */
public final class PlaybackControlAdapter extends MessageBuilder {
    public PlaybackControlAdapter(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * The cast throws ClassCastException if the wrapped message is not a PlaybackService2.
     */
    public final void play() {
        ensureMutable();
        ((PlaybackService2) this.instance).play();
    }

    public final void pause() {
        ensureMutable();
        ((PlaybackService2) this.instance).pause();
    }

    public final void skipNext() {
        ensureMutable();
        ((PlaybackService2) this.instance).skipNext();
    }

    public final void skipPrevious() {
        ensureMutable();
        ((PlaybackService2) this.instance).skipPrevious();
    }
}
