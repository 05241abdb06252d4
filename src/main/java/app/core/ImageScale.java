package app.core;

/** The artwork style the playlist page's cards draw with: the plain one (NoneStyle). */
public final class ImageScale {
    public static final PlaybackMode DEFAULT = NoneStyle.INSTANCE;

    private ImageScale() {
    }
}
