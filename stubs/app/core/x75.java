package app.core;

// Stand-in under an obfuscated name for the media session's player as ThrowHelpers' command kinds call it
// (kind 1, which ConnectionTask sends as command 3, is stop). The other four are calls no file names readably.
public interface x75 {
    void z();

    void stop();

    void X();

    void a();

    void n();
}
