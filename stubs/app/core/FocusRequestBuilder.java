package app.core;

// Stand-in for media3's audio focus request builder as AudioFocusController fills it: the focus gain mode.
public final class FocusRequestBuilder {
    public int mode;
}
