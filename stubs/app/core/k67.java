package app.core;

// Stand-in for the app's type scale under its raw name (the keep layer's text): b the section heading ("Coming down"),
// f the count badge's text, i the video overlay's chip labels; the tree's TextStyles hold them.
public final class k67 {
    public static final TextStyle3 b = TextStyles.sectionTitle;
    public static final TextStyle3 f = TextStyles.badgeText;
    /** The video overlay's chip labels. */
    public static final TextStyle3 i = TextStyles.label;

    private k67() {
    }
    /** A song list's footer text ("Loading songs", "Stopped at"). */
    public static final TextStyle3 h = TextStyles.caption;
}
