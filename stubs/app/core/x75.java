package app.core;

// Stand-in under an obfuscated name for the media session's player as ThrowHelpers' command kinds call it
// (kind 1, which ConnectionTask sends as command 3, is stop; four are calls no file names readably) and the media
// keys' actions that ConnectionTask sends through ResultSupplier.
public interface x75 {
    void z();

    void stop();

    void X();

    void a();

    void n();

    void pause();

    void seekBack();

    void seekForward();

    void seekToPrevious();

    void seekToNext();

    /** Whether the player is playing now (CustomCommandTask: a play/pause with no value is left alone while it is not). */
    boolean isActive();
}
