package app.core;

// Stand-in for androidx.compose.ui.Alignment's constants under the many names the files use. One value class,
// Bias (horizontal and vertical bias from -1 to 1), serves as horizontal, vertical and 2-D alignment.
// Alignment only places pixels; it is kept, not applied.
public final class Alignments {
    public static final class Bias implements AlignmentValue, Alignment2, Alignment3, Transform, BoxAlignment, VerticalAlign, HorizontalAlign, HorizontalAlignment, VerticalAlignment, o50, p50, n50, StateDidUpdate4 {
        public final float horizontal;
        public final float vertical;

        public Bias(float horizontal, float vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Bias && ((Bias) other).horizontal == horizontal && ((Bias) other).vertical == vertical;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(horizontal) * 31 + Float.hashCode(vertical);
        }
    }

    /** Where a child of size sits across space on a vertical alignment (Alignment.Vertical.align): its bias's share of the room left. */
    public static int align(Alignment3 alignment, int size, int space) {
        return Math.round((space - size) / 2.0F * (1.0F + ((Bias) alignment).vertical));
    }

    public static final Bias TOP_START = new Bias(-1F, -1F);
    /** A Box's default alignment, under the name UiBlock reads it by. */
    public static final Bias BOX_MAIN = TOP_START;
    public static final Bias TopStart = TOP_START;
    public static final Bias topStart = TOP_START;
    public static final Bias a_3 = TOP_START;
    public static final Bias TOP_CENTER = new Bias(0F, -1F);
    public static final Bias topCenter = TOP_CENTER;
    public static final Bias TOP_END = new Bias(1F, -1F);
    public static final Bias topEnd = TOP_END;
    public static final Bias CENTER_START = new Bias(-1F, 0F);
    public static final Bias centerStart = CENTER_START;
    public static final Bias CENTER = new Bias(0F, 0F);
    public static final Bias Center = CENTER;
    public static final Bias center = CENTER;
    public static final Bias secondary = CENTER;
    public static final Bias e = CENTER;
    public static final Bias CENTER_END = new Bias(1F, 0F);
    public static final Bias centerEnd = CENTER_END;
    public static final Bias BOTTOM_CENTER = new Bias(0F, 1F);
    public static final Bias bottomCenter = BOTTOM_CENTER;
    public static final Bias E = BOTTOM_CENTER;
    /** The video player's overlay (its hints and messages) sits in the middle, its bar at the bottom. */
    public static final Bias OVERLAY = CENTER;
    public static final Bias BAR = BOTTOM_CENTER;
    public static final Bias BOTTOM_START = new Bias(-1F, 1F);
    public static final Bias bottomStart = BOTTOM_START;
    public static final Bias BOTTOM_END = new Bias(1F, 1F);
    public static final Bias bottomEnd = BOTTOM_END;
    /** Vertical alignments (horizontal bias unused). */
    public static final Bias TOP = new Bias(0F, -1F);
    public static final Bias Top = TOP;
    public static final Bias DEFAULT = TOP;
    public static final Bias G = TOP;
    public static final Bias CENTER_VERTICALLY = new Bias(0F, 0F);
    public static final Bias CenterVertically = CENTER_VERTICALLY;
    public static final Bias centerVertically = CENTER_VERTICALLY;
    public static final Bias CENTER_VERTICAL = CENTER_VERTICALLY;
    public static final Bias centerVertical = CENTER_VERTICALLY;
    public static final Bias H = CENTER_VERTICALLY;
    /** Horizontal alignments (vertical bias unused). */
    public static final Bias START = new Bias(-1F, 0F);
    public static final Bias Start = START;
    public static final Bias start = START;
    public static final Bias startHorizontal = START;
    /** The horizontal end, under the name LyricsVerseLayout reads beside start. */
    public static final Bias end = new Bias(1F, 0F);
    public static final Bias J = START;
    public static final Bias CENTER_HORIZONTALLY = new Bias(0F, 0F);
    public static final Bias CenterHorizontally = CENTER_HORIZONTALLY;
    public static final Bias centerHorizontally = CENTER_HORIZONTALLY;
    public static final Bias CENTER_HORIZONTAL = CENTER_HORIZONTALLY;
    public static final Bias K = CENTER_HORIZONTALLY;
    public static final Bias END = new Bias(1F, 0F);

    private Alignments() {
    }

    /**
     * The release signature check ReleaseParser calls (signature over tag, file name, size,
     * digest and download address). No trusted release key ships with this build, so no
     * signature verifies: a signed or required-signature release is refused.
     */
    public static boolean verify(String tagName, String fileName, long size, String digest, String downloadUrl, String signature) {
        return false;
    }
    public static final Bias centerHorizontal = CENTER_HORIZONTALLY;
    public static final Bias centerAlignment = CENTER;
    public static final Bias topVertical = TOP;

    /** The playlist page's card corners: the badge at the top start, the text column at the bottom start. */
    public static final Bias CORNER = TOP_START;
    public static final Bias BOTTOM = BOTTOM_START;
    public static final Bias COLUMN_START = START;
}
