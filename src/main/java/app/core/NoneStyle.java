package app.core;

/** The artwork style with no effect: the artwork is drawn as it is. The default style of cards and rows. */
public final class NoneStyle implements PlaybackMode {
    public static final NoneStyle INSTANCE = new NoneStyle();
    public static final NoneStyle instance = INSTANCE;
    public static final NoneStyle NONE = INSTANCE;

    private NoneStyle() {
    }

    @Override
    public String toString() {
        return "None";
    }
}
